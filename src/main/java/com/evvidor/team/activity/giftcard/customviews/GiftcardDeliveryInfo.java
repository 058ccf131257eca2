/*
 * A LinearLayout that inflates its data-bound layout into itself in every constructor and offers
 * one setter to attach a date view model to that binding. The view must be constructed before
 * setDeliveryInfoViewModel is called, because the binding only exists once inflation has run.
 */
package com.evvidor.team.activity.giftcard.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.GiftCardDeliveryInfoBinding;
import com.evvidor.team.viewmodel.giftcard.GiftcardDateViewModel;

public class GiftcardDeliveryInfo extends LinearLayout {
    GiftCardDeliveryInfoBinding binding;

    public GiftcardDeliveryInfo(Context context) {
        super(context);

        inflateBinding(context);
    }

    public GiftcardDeliveryInfo(Context context, AttributeSet set) {
        super(context, set);

        inflateBinding(context);
    }

    public GiftcardDeliveryInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this layout as the parent puts the bound views inside this LinearLayout,
        // so the custom view carries the layout's content.
        binding = GiftCardDeliveryInfoBinding.inflate(inflater, this);
    }

    /**
     * Each call replaces the bound view model. The binding is non-null here because every
     * constructor inflates it first.
     */
    public void setDeliveryInfoViewModel(GiftcardDateViewModel giftcardDateViewModel) {
        binding.setViewModel(giftcardDateViewModel);
    }
}
