/*
 * Click listener whose only action is to finish LoginActivity, which closes the login screen when
 * the bound view is tapped.
 */
package com.evvidor.team.activity.intro;

import android.view.View;

final class LoginCloseClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    LoginCloseClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
