/*
 * Row view that inflates its reward-item layout into itself and shows a ChoiceViewModel through
 * data binding.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evvidor.team.databinding.CartRewardItemBinding;
import com.evvidor.team.viewmodel.common.ChoiceViewModel;

public final class CartRewardItemLayout extends RelativeLayout {

    private CartRewardItemBinding binding;

    public CartRewardItemLayout(Context context) {
        super(context);
        // Inflating with this view as root attaches the layout's views as children of this
        // RelativeLayout.
        binding = CartRewardItemBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
    }

    /**
     * Replaces the bound view model, and the binding fills the row from it.
     */
    public void setCartRewardItemViewModel(ChoiceViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
