/*
 * Dialog click listener that dismisses the given WebDialogFragment, ignoring which button was
 * pressed and the dialog argument.
 */
package com.evvidor.team.dialogs;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    private final WebDialogFragment fragment;

    DismissClickListener(WebDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.dismiss();
    }
}
