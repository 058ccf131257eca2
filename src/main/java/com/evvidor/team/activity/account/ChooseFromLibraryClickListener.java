/*
 * Handles the library option of the image picker dialog. It dismisses the dialog, then requests
 * permission to read external storage, with OpenLibraryRunnable and
 * ShowMissingStoragePermissionRunnable as the permission callbacks.
 */
package com.evvidor.team.activity.account;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.evvidor.team.utility.permissions.PermissionRequester;
import com.evvidor.team.utility.permissions.RunnablePermissionCallbacks;

import java.util.Collections;
import java.util.List;

final class ChooseFromLibraryClickListener implements View.OnClickListener {

    private final ChangeAccountInfo activity;
    private final Dialog dialog;

    ChooseFromLibraryClickListener(ChangeAccountInfo activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the permission request, so it is gone whichever callback
        // runs.
        dialog.dismiss();
        RunnablePermissionCallbacks callbacks = new RunnablePermissionCallbacks(new OpenLibraryRunnable(activity), new ShowMissingStoragePermissionRunnable(activity));
        // singletonList gives a fixed one-element list holding only the read permission.
        List<String> permissions = Collections.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionRequester.requestPermissions(permissions, callbacks);
    }
}
