/*
 * Turns a cancel of a dialog, such as a back press, into the listener's onPositive; with a null
 * listener a cancel triggers nothing more.
 */
package com.evvidor.team.utility;

import android.content.DialogInterface;

import com.evvidor.team.utility.DialogUtils.DualDialogListener;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final DualDialogListener listener;

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onPositive();
        }
    }

    DialogCancelListener(DualDialogListener listener) {
        this.listener = listener;
    }
}
