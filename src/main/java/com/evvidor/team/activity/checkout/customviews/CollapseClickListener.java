/*
 * Click handler that asks the owning PaymentCardLayout to flip between expanded and collapsed, the
 * same action ExpandClickListener performs.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.view.View;

final class CollapseClickListener implements View.OnClickListener {
    private final PaymentCardLayout owner;

    CollapseClickListener(PaymentCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.toggleExpanded();
    }
}
