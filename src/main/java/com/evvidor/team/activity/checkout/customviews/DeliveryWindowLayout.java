/*
 * Holds the scheduled-delivery binding and two listeners that helper classes in this package read
 * directly. CartItemCountListener forwards item count changes to one, and
 * DeliveryWindowSelectionListener forwards window picks to the other.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvidor.team.databinding.CartScheduledBinding;

public final class DeliveryWindowLayout extends LinearLayout {
    public CartScheduledBinding binding;
    /**
     * Package-private so the helper listeners can read it. It is null until set, and the helpers
     * skip the call in that case.
     */
    OnItemCountChangeListener itemCountListener;
    OnDeliveryWindowListener deliveryWindowListener;

    public DeliveryWindowLayout(Context context) {
        super(context, null, 0);

        binding = CartScheduledBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
    }

    public void setOnUpdateItemCountListener(OnItemCountChangeListener listener){
        this.itemCountListener = listener;
    }

    public void setOnDeliveryWindowListener(OnDeliveryWindowListener listener){
        this.deliveryWindowListener = listener;
    }

    /**
     * itemId is the cart item's id and newItemCount the count that was picked.
     */
    public interface OnItemCountChangeListener {
        void onItemCountChanged(int itemId, int newItemCount);
    }

    public interface OnDeliveryWindowListener {
        void onDeliveryWindowSelected(String day, int window, String id);
    }
}
