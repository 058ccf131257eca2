/*
 * Click handler on the sign-up screen that starts the activity built by
 * LoginActivity.createIntent, without finishing sign-up.
 */
package com.evvidor.team.activity.intro;

import android.view.View;

final class SignupLoginListener implements View.OnClickListener {
    private final SignupActivity activity;

    SignupLoginListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(LoginActivity.createIntent(activity));
    }
}
