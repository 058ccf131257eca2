/*
 * Error callback for the membership screen. It shows the message in an alert with no confirm
 * handler, and skips the alert while the activity is finishing so no dialog opens on a closing
 * screen.
 */
package com.evvidor.team.activity.account;

import android.content.Context;

import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.TextCallback;

final class ManageMembershipAlertCallback implements TextCallback {
    final ManageMembership activity;

    ManageMembershipAlertCallback(ManageMembership manageMembership) {
        this.activity = manageMembership;
    }

    @Override
    public final void onError(String alertMessage) {
        if (!this.activity.isFinishing()) {
            DialogUtils.showAlert((Context) this.activity, alertMessage, (DialogUtils.ConfirmDialogListener) null);
        }
    }
}
