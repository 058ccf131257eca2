/*
 * Handles the password-change response. Any error text is shown, and on success a confirmation is
 * shown whose action finishes the screen.
 */
package com.evvidor.team.activity.account;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.SimpleSuccessPojo;

final class PasswordUpdateSuccessCallback implements ResultCallback {

    private final ChangePassword activity;

    PasswordUpdateSuccessCallback(ChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        SimpleSuccessPojo success = (SimpleSuccessPojo) result;
        // The two checks are independent, so a response with both an error and a success flag
        // shows the error and then the confirmation.
        if (success.getError() != null) {
            activity.showMessage(success.getError());
        }
        if (success.getSuccess()) {
            activity.showMessageWithAction("Your password changed successfully!",
                    () -> activity.finish());
        }
    }
}
