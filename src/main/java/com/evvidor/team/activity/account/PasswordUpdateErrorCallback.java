/*
 * Shows a failed password change to the user, with the fixed apology text passed through the
 * received exception's appendServerMessage.
 */
package com.evvidor.team.activity.account;

import com.evvidor.EvvidorException;
import com.evvidor.team.interfaces.ResultCallback;

final class PasswordUpdateErrorCallback implements ResultCallback {

    private final ChangePassword activity;

    PasswordUpdateErrorCallback(ChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The cast is unchecked, so the result must be an EvvidorException.
        EvvidorException exception = (EvvidorException) result;
        activity.showMessage(exception.appendServerMessage("Sorry, we are unable to change your password"));
    }
}
