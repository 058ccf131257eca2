/*
 * Click handler on the card title that asks the owning PaymentCardLayout to toggle its expanded
 * state.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {
    private final PaymentCardLayout owner;

    ExpandClickListener(PaymentCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.toggleExpanded();
    }
}
