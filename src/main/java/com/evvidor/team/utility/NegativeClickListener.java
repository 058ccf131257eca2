/*
 * Handles the cancel button: it closes its dialog first, then calls onNegative if a listener was
 * given.
 */
package com.evvidor.team.utility;

import android.app.Dialog;
import android.view.View;

import com.evvidor.team.utility.DialogUtils.DualDialogListener;

final class NegativeClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final DualDialogListener listener;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

        if (listener != null) {
            listener.onNegative();
        }
    }

    NegativeClickListener(Dialog dialog, DualDialogListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }
}
