/*
 * When the TadCookieWriter callback reports done, waits 350 ms on the calling thread's Looper and
 * then asks SplashScreen to route the signed-in user.
 */
package com.evvidor.team.activity.intro;

import android.os.Handler;

import com.evvidor.team.integrations.branch.TadCookieWriter;

final class SplashDelayedStartListener implements TadCookieWriter.Callback {

    private final SplashScreen screen;

    @Override
    public final void onDone() {
        new Handler().postDelayed(() -> {
            screen.routeSignedInUser();
        }, 350);
    }

    SplashDelayedStartListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
}
