/*
 * Handles the OK button by closing its dialog and then calling onPositive if a listener was given.
 */
package com.evvidor.team.utility;

import android.app.Dialog;
import android.view.View;

import com.evvidor.team.utility.DialogUtils.DualDialogListener;

final class PositiveClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final DualDialogListener listener;

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed only while DialogUtils still tracks a current dialog; the
        // listener is called either way.
        if (DialogUtils.currentDialog != null) {
            dialog.dismiss();
        }

        if (listener != null) {
            listener.onPositive();
        }
    }

    PositiveClickListener(Dialog dialog, DualDialogListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }
}
