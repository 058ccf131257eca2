/*
 * Shows the missing_permissions_to_read_photos message; TakePhotoClickListener pairs it with
 * LaunchCameraRunnable as its permission callbacks.
 */
package com.evvidor.team.activity.account;

import com.evvidor.team.R;
import com.evvidor.team.utility.DialogUtils;

final class ShowMissingCameraPermissionRunnable implements Runnable {

    private final ChangeAccountInfo activity;

    ShowMissingCameraPermissionRunnable(ChangeAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogUtils
                .showMessageById(activity, R.string.missing_permissions_to_read_photos);
    }
}
