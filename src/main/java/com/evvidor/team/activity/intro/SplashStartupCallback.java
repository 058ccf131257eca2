/*
 * Startup result handler for SplashScreen. It ignores its argument, calls handleDeepLink first and
 * then puts the view model into loading.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.team.interfaces.ResultCallback;

final class SplashStartupCallback implements ResultCallback {

    private final SplashScreen screen;

    @Override
    public final void onResult(Object obj) {
        screen.handleDeepLink();
        screen.viewModel.showLoading();
    }

    SplashStartupCallback(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
}
