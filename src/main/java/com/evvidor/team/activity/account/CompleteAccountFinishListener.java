/*
 * Success callback for the account-completion request; it ignores the result and finishes
 * CompleteAccountActivity, closing the screen.
 */
package com.evvidor.team.activity.account;

import com.evvidor.team.interfaces.ResultCallback;

final class CompleteAccountFinishListener implements ResultCallback {
    private final CompleteAccountActivity activity;

    @Override
    public final void onResult(Object result) {
        this.activity.finish();
    }

    CompleteAccountFinishListener(CompleteAccountActivity activity) {
        this.activity = activity;
    }
}
