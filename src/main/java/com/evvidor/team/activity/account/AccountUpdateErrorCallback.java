/*
 * Shows an account-update failure, passing a fixed apology text through appendServerMessage on the
 * received exception before display.
 */
package com.evvidor.team.activity.account;

import com.evvidor.EvvidorException;
import com.evvidor.team.interfaces.ResultCallback;

final class AccountUpdateErrorCallback implements ResultCallback {

    private final ChangeAccountInfo activity;

    AccountUpdateErrorCallback(ChangeAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The cast is unchecked, so this callback expects an EvvidorException as its result.
        EvvidorException exception = (EvvidorException) result;
        activity.showMessage(exception.appendServerMessage("Sorry, we are unable to update you account"));
    }
}
