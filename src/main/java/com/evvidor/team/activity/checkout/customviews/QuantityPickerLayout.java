/*
 * Cart item row whose count area opens a number picker. The chosen count is shown in the row and
 * passed to the listener set here, which the package's dialog listener reads directly.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evvidor.team.databinding.CartItemBinding;

public final class QuantityPickerLayout extends RelativeLayout {
    public CartItemBinding binding;
    /**
     * Null until set; the dialog listener then only updates the text.
     */
    OnUpdateItemCountListener listener;

    public QuantityPickerLayout(Context context) {
        super(context, null, 0);

        binding = CartItemBinding.inflate((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), this);

        binding.itemCountLayout.setOnClickListener(new QuantityClickListener(this));
    }

    public void setOnUpdateItemCountListener(OnUpdateItemCountListener listener) {
        this.listener = listener;
    }

    public interface OnUpdateItemCountListener {
        void onItemCountUpdated(int newItemCount);
    }
}
