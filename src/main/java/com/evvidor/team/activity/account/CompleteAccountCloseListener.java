/*
 * Click handler for the close button in CompleteAccountActivity's toolbar; a click only finishes
 * that activity.
 */
package com.evvidor.team.activity.account;

import android.view.View;

final class CompleteAccountCloseListener implements View.OnClickListener {
    private final CompleteAccountActivity activity;

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    CompleteAccountCloseListener(CompleteAccountActivity activity) {
        this.activity = activity;
    }
}
