/*
 * Click listener that opens SignupActivity through its createIntent factory and leaves
 * SplashScreen running beneath it.
 */
package com.evvidor.team.activity.intro;

import android.view.View;

final class SplashSignupClickListener implements View.OnClickListener {

    private final SplashScreen screen;

    @Override
    public final void onClick(View view) {
        screen.startActivity(SignupActivity.createIntent(screen));
    }

    SplashSignupClickListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
}
