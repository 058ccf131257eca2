/*
 * Error handler for the social login that shows whatever text SignupActivity.parseErrorMessage
 * derives from the EvvidorException it receives.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.EvvidorException;
import com.evvidor.team.interfaces.ResultCallback;

final class SignupFailureCallback implements ResultCallback<EvvidorException> {
    private final SignupActivity activity;

    SignupFailureCallback(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(EvvidorException evvidorException) {
        activity.showMessage(activity.parseErrorMessage(evvidorException));
    }
}
