/*
 * Handles a failed complete-account-and-login request. It shows a retry message, passed through
 * the received exception's appendServerMessage, and logs a separate exception through Timber.
 */
package com.evvidor.team.activity.account;

import com.evvidor.EvvidorException;
import com.evvidor.team.interfaces.ResultCallback;
import timber.log.Timber;

final class CompleteAccountLoginErrorCallback implements ResultCallback {

    private final CompleteAccountActivity activity;

    CompleteAccountLoginErrorCallback(CompleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        EvvidorException e = (EvvidorException) result;
        activity.showMessage(e
                .appendServerMessage("There was an error logging in, please try it again."));
        // A new exception is logged instead of the received one, so the log holds this fixed
        // message and this call site's stack trace, not the server's error.
        Timber.e(new EvvidorException("Unable to complete account and login"));
    }
}
