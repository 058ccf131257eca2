/*
 * Dismisses the given dialog on click through ChangeAccountInfo's static dismissDialog; the image
 * picker's cancel button uses it.
 */
package com.evvidor.team.activity.account;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;

    DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ChangeAccountInfo.dismissDialog(dialog);
    }
}
