/*
 * Runnable that shows the missing_location_permissions string in a message dialog over
 * EnterZipcodeActivity. It changes no activity state.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.team.R;
import com.evvidor.team.utility.DialogUtils;

final class MissingPermissionRunnable implements Runnable {

    private final EnterZipcodeActivity activity;

    @Override
    public final void run() {
        DialogUtils.showMessageById(this.activity, R.string.missing_location_permissions);
    }

    MissingPermissionRunnable(EnterZipcodeActivity enterZipcodeActivity) {
        this.activity = enterZipcodeActivity;
    }
}
