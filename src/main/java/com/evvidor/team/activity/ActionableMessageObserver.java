/*
 * Turns each message from the observed stream into UI, choosing the form by which callbacks the
 * message carries. When both confirm and reject are set it shows a confirm/reject dialog, when
 * only confirm is set it shows the message with one action, and otherwise it shows a plain
 * message.
 */
package com.evvidor.team.activity;

import android.arch.lifecycle.Observer;

import com.evvidor.team.interfaces.ActionableMessage;
import com.evvidor.team.utility.DialogUtils;

final class ActionableMessageObserver implements Observer {
    private final MunchActivity activity;

    ActionableMessageObserver(MunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MunchActivity dialog = this.activity;
        ActionableMessage actionableMessage = (ActionableMessage) obj;
        // A message that has only a reject action falls through to the plain-message branch.
        if (actionableMessage.getActionConfirm() != null && actionableMessage.getActionReject() != null) {
            String message = actionableMessage.getMessage();
            Runnable actionConfirm = actionableMessage.getActionConfirm();
            Runnable actionReject = actionableMessage.getActionReject();
            // No dialog is shown once the activity is finishing, and the message then goes
            // unshown.
            if (!dialog.isFinishing()) {
                DialogUtils.showDialog(dialog, message, null, false, dialog.new ConfirmRejectListener(actionConfirm, actionReject));
            }
        } else if (actionableMessage.getActionConfirm() != null) {
            dialog.showMessageWithAction(actionableMessage.getMessage(), actionableMessage.getActionConfirm());
        } else {
            dialog.showMessage(actionableMessage.getMessage());
        }
    }

}
