/*
 * Confirm handler for a SplashScreen dialog. Confirming only calls showLoading on the screen's
 * view model again.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.team.utility.DialogUtils;

final class SplashRetryListener implements DialogUtils.ConfirmDialogListener {

    private final SplashScreen screen;

    @Override
    public final void onConfirm() {
        this.screen.viewModel.showLoading();
    }

    SplashRetryListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }
}
