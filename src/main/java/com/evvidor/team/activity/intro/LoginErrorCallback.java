package com.evvidor.team.activity.intro;

import com.evvidor.EvvidorException;

/**
 * Shows the parsed error message when login fails.
 */
final class LoginErrorCallback implements com.evvidor.team.interfaces.ResultCallback {

    private final LoginActivity activity;

    @Override
    public final void onResult(Object obj) {
        LoginActivity activity = this.activity;
        activity.showMessage(activity.parseErrorMessage((EvvidorException) obj));
    }

    LoginErrorCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
