/*
 * Forwards any click on its view to the owning layout's address listener as an address-clicked
 * event, and skips it when no listener is registered.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.view.View;

final class AddressClickListener implements View.OnClickListener {
    private final CartAddressLayout owner;

    AddressClickListener(CartAddressLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.addressListener != null) {
            owner.addressListener.onAddressClicked();
        }
    }
}
