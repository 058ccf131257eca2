/*
 * Shared dialog click listener whose click only calls EmailFragment's empty doNothing, so the
 * button just closes the dialog.
 */
package com.evvidor.team.fragment.navmenus;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new NoOpDialogListener();

    private NoOpDialogListener() {}

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        EmailFragment.doNothing();
    }
}
