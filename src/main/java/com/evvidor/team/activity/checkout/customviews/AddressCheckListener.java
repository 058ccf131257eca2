/*
 * Click handler that reports the current checked state of the owner's cooler toggle to the owner's
 * check listener, and does nothing when no listener is set.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.view.View;

final class AddressCheckListener implements View.OnClickListener {
    private final CartAddressLayout owner;

    AddressCheckListener(CartAddressLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.binding.coolerToggle.isChecked()) {
            if (owner.checkListener != null) {
                owner.checkListener.onChecked(true);
            }
        } else if (owner.checkListener != null) {
            owner.checkListener.onChecked(false);
        }
    }
}
