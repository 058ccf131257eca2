/*
 * Show listener that colors the positive button of the question-choice dialog with the app's
 * orange.
 */
package com.evvidor.team.fragment.navmenus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;

import com.evvidor.team.R;

final class CategoryDialogColorListener implements DialogInterface.OnShowListener {
    private final EmailFragment fragment;
    private final AlertDialog dialog;

    CategoryDialogColorListener(final EmailFragment fragment, final AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        // Uses the stored dialog, not the callback argument. The button is fetched here because an
        // AlertDialog's buttons exist only once the dialog is shown.
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor
            (fragment.getContext(), R.color.evvidor_orange));
    }
}
