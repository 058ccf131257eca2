package com.evvidor.team.activity.intro;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.utility.DialogUtils;

/**
 * Asks whether to retry when the splash screen cannot reach the service.
 */
final class SplashNetworkErrorCallback implements ResultCallback {

    private final SplashAnimScreen screen;

    @Override
    public final void onResult(Object obj) {
        SplashAnimScreen screen = this.screen;
        DialogUtils.showDualDialog(screen, "Network issues",
                "We are unable to communicate with service, would you like to retry?",
                new SplashAnimScreen$1(screen));
    }

    SplashNetworkErrorCallback(SplashAnimScreen splashAnimScreen) {
        this.screen = splashAnimScreen;
    }
}
