/*
 * Click listener for the OK button of the update dialog built in VersionCheckCallback. It hands
 * the dialog and its DialogCallback to the static SplashScreen.dismissDialog.
 */
package com.evvidor.team.activity.intro;

import android.app.Dialog;
import android.view.View;

final class UpdateDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final SplashScreen.DialogCallback listener;

    UpdateDialogClickListener(Dialog dialog, SplashScreen.DialogCallback
            dialogCallback) {
        this.dialog = dialog;
        this.listener = dialogCallback;
    }

    @Override
    public final void onClick(View view) {
        SplashScreen.dismissDialog(this.dialog, this.listener);
    }
}
