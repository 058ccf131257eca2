/*
 * Bridges a quantity picker's count change to the owning DeliveryWindowLayout's item-count
 * listener, adding the id of the cart item fixed at construction so the listener knows which item
 * changed.
 */
package com.evvidor.team.activity.checkout.customviews;

import com.evvidor.team.pojo.CartItem;

public final class CartItemCountListener implements QuantityPickerLayout.OnUpdateItemCountListener {
    private final DeliveryWindowLayout owner;
    private final CartItem cartItem;

    public CartItemCountListener(DeliveryWindowLayout owner, CartItem cartItem) {
        this.owner = owner;
        this.cartItem = cartItem;
    }

    @Override
    public final void onItemCountUpdated(int newItemCount) {
        if (owner.itemCountListener != null) {
            owner.itemCountListener.onItemCountChanged(cartItem.getId(), newItemCount);
        }
    }
}
