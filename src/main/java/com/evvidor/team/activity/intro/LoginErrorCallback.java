/*
 * Typed error callback for LoginActivity. It turns an EvvidorException into text with
 * parseErrorMessage and shows that text through showMessage.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.EvvidorException;

final class LoginErrorCallback implements com.evvidor.team.interfaces.ResultCallback<EvvidorException> {

    private final LoginActivity activity;

    @Override
    public final void onResult(EvvidorException obj) {
        activity.showMessage(activity.parseErrorMessage(obj));
    }

    LoginErrorCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
