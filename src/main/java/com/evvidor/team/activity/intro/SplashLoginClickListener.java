/*
 * Click listener that opens LoginActivity through its createIntent factory. SplashScreen is not
 * finished, so it stays on the back stack.
 */
package com.evvidor.team.activity.intro;

import android.view.View;

final class SplashLoginClickListener implements View.OnClickListener {

    private final SplashScreen screen;

    @Override
    public final void onClick(View view) {
        screen.startActivity(LoginActivity.createIntent(screen));
    }

    SplashLoginClickListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
}
