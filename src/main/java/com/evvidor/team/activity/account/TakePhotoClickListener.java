/*
 * Handles the take-photo option of the image picker. It dismisses the dialog, then requests
 * storage write and read permissions, with LaunchCameraRunnable and
 * ShowMissingCameraPermissionRunnable as the permission callbacks.
 */
package com.evvidor.team.activity.account;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.evvidor.team.utility.permissions.PermissionRequester;
import com.evvidor.team.utility.permissions.RunnablePermissionCallbacks;

import java.util.List;

final class TakePhotoClickListener implements View.OnClickListener {

    private final ChangeAccountInfo activity;
    private final Dialog dialog;

    TakePhotoClickListener(ChangeAccountInfo activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is gone whichever callback runs.
        dialog.dismiss();
        RunnablePermissionCallbacks callbacks = new RunnablePermissionCallbacks(
                new LaunchCameraRunnable(activity),
                new ShowMissingCameraPermissionRunnable(activity)
        );
        // Both storage permissions are requested together because LaunchCameraRunnable points the
        // capture at a file in external storage.
        List<String> permissions = PermissionRequester
                .toArrayList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionRequester.requestPermissions(permissions, callbacks);
    }
}
