/*
 * Show listener that gives the issue-type dialog's positive button the app's orange text color.
 */
package com.evvidor.team.fragment.navmenus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;

import com.evvidor.team.R;

final class IssueDialogColorListener implements DialogInterface.OnShowListener {
    private final EmailFragment fragment;
    private final AlertDialog dialog;

    IssueDialogColorListener(final EmailFragment fragment, final AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        // Works on the stored dialog. An AlertDialog's buttons can only be fetched once it is
        // shown, which is why this runs on show.
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor
            (fragment.getContext(), R.color.evvidor_orange));
    }
}
