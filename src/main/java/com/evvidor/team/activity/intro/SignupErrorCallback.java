/*
 * Error handler for sign-up requests that shows a fixed apology, passed through the exception's
 * appendServerMessage before display.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.EvvidorException;
import com.evvidor.team.interfaces.ResultCallback;

final class SignupErrorCallback implements ResultCallback<EvvidorException> {
    private final SignupActivity activity;

    SignupErrorCallback(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(EvvidorException result) {
        activity.showMessage(result.appendServerMessage("Sorry, we are unable to sign you"));
    }
}
