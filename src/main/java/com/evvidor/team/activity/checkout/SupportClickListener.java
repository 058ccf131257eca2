/*
 * Click handler for the tracking screen's contact us button that opens the contact support screen,
 * the same target PromiseSupportListener uses.
 */
package com.evvidor.team.activity.checkout;

import android.view.View;

import com.evvidor.team.activity.support.ContactSupportActivity;

final class SupportClickListener implements View.OnClickListener {
    private final Confirmation confirmation;

    @Override
    public final void onClick(View v) {
        confirmation.startActivity(ContactSupportActivity.createIntent(confirmation));
    }

    SupportClickListener(Confirmation confirmation) {
        this.confirmation = confirmation;
    }
}
