/*
 * Shows the missing_permissions_to_read_photos message; ChooseFromLibraryClickListener pairs it
 * with OpenLibraryRunnable as its permission callbacks.
 */
package com.evvidor.team.activity.account;

import com.evvidor.team.R;
import com.evvidor.team.utility.DialogUtils;

final class ShowMissingStoragePermissionRunnable implements Runnable {

    private final ChangeAccountInfo activity;

    ShowMissingStoragePermissionRunnable(ChangeAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogUtils
                .showMessageById(activity, R.string.missing_permissions_to_read_photos);
    }
}
