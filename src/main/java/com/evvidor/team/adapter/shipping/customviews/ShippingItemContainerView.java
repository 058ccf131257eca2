/*
 * LinearLayout that inflates its data-bound layout into itself in every constructor and exposes
 * the binding, context and click listener as public fields. ShippingDeliveryViewHolder fills
 * binding.itemContainer with rows of tiles, sets an order list view model on the binding and sets
 * listener. Each tile's ItemClickHandler then reports taps through that listener.
 */
package com.evvidor.team.adapter.shipping.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.ShippingUpcomingItemBinding;
import com.evvidor.team.pojo.SelectionsPojo;
import com.evvidor.team.pojo.UpcomingDeliveriesPojo;

public class ShippingItemContainerView extends LinearLayout {

    /**
     * Called with the tapped tile and the delivery and selection behind it.
     */
    public interface OnItemClickListener {
        void onItemClick(ShippingItemView view, UpcomingDeliveriesPojo item, SelectionsPojo selection);
    }

    public ShippingUpcomingItemBinding binding;
    public Context context;
    public OnItemClickListener listener;

    public ShippingItemContainerView(Context context) {
        super(context);
        this.initialize(context);
    }

    public ShippingItemContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize(context);
    }

    public ShippingItemContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize(context);
    }

    /**
     * All three constructors end here, so binding and context are set whichever one is used.
     */
    private void initialize(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ShippingUpcomingItemBinding.inflate(inflater, this);
    }
}
