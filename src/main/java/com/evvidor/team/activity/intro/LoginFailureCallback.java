/*
 * Untyped form of the login error handler, used by FacebookLoginCallback. It casts its argument to
 * EvvidorException, so any other type fails with ClassCastException.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.EvvidorException;

final class LoginFailureCallback implements com.evvidor.team.interfaces.ResultCallback {

    private final LoginActivity activity;

    @Override
    public final void onResult(Object obj) {
        activity.showMessage(activity.parseErrorMessage((EvvidorException) obj));
    }

    LoginFailureCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
