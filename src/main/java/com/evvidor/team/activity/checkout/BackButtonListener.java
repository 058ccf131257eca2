/*
 * Click handler for the tracking screen's toolbar title: finishes the Confirmation activity, then
 * asks it to bring the main screen forward.
 */
package com.evvidor.team.activity.checkout;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {
    private final Confirmation confirmation;

    @Override
    public final void onClick(View v) {
        confirmation.finish();
        confirmation.openMainActivity();
    }

    BackButtonListener(Confirmation confirmation) {
        this.confirmation = confirmation;
    }
}
