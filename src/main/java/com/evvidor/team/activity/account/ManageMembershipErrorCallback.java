/*
 * Shows the given error text as a plain alert on the membership screen, with no confirm listener;
 * nothing is shown once the activity is finishing.
 */
package com.evvidor.team.activity.account;

import android.content.Context;

import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.TextCallback;

final class ManageMembershipErrorCallback implements TextCallback {
    final ManageMembership activity;

    ManageMembershipErrorCallback(ManageMembership manageMembership) {
        this.activity = manageMembership;
    }

    @Override
    public final void onError(String error) {
        if (!this.activity.isFinishing()) {
            DialogUtils.showAlert((Context) this.activity, error, (DialogUtils.ConfirmDialogListener) null);
        }
    }
}
