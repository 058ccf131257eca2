package com.evvidor.team.activity.account;

import com.evvidor.EvvidorException;
import com.evvidor.team.R;
import com.evvidor.team.interfaces.ResultCallback;

/**
 * Error callback for the complete-account request: shows the localized failure text together with
 * any message the server sent back.
 */
final class CompleteAccountErrorCallback implements ResultCallback {

    private final CompleteAccountActivity activity;

    CompleteAccountErrorCallback(CompleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast without a check, so this callback must only be registered for
        // failures that deliver a EvvidorException.
        EvvidorException exception = (EvvidorException) result;
        activity.showMessage(exception.appendServerMessage(activity.getString(R.string.complete_account_error)));
    }
}
