/*
 * Support action of the promise view on the tracking screen: opens the contact support screen from
 * Confirmation, the same target the contact us button uses.
 */
package com.evvidor.team.activity.checkout;

import com.evvidor.team.activity.support.ContactSupportActivity;
import com.evvidor.team.views.EvvidorPromiseView;

final class PromiseSupportListener implements EvvidorPromiseView.PromiseActionListener {
    private final Confirmation confirmation;

    @Override
    public final void onSupportClicked() {
        confirmation.startActivity(ContactSupportActivity.createIntent(confirmation));
    }

    PromiseSupportListener(Confirmation confirmation) {
        this.confirmation = confirmation;
    }
}
