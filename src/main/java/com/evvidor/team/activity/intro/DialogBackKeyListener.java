/*
 * Key listener for a SplashScreen dialog that makes Back close both the dialog and the screen, and
 * swallows every other key.
 */
package com.evvidor.team.activity.intro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    private final SplashScreen screen;
    private final Dialog dialog;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK. Other keys also return true, so they are consumed and
        // nothing happens.
        if (i != 4) {
            return true;
        }
        dialog.dismiss();
        screen.finish();
        return true;
    }

    DialogBackKeyListener(SplashScreen splashScreen, Dialog dialog) {
        this.screen = splashScreen;
        this.dialog = dialog;
    }
}
