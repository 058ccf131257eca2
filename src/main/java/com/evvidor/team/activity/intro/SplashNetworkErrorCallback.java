/*
 * Handles a failed startup request on SplashAnimScreen by showing a two-button network dialog
 * whose choices go to SplashDualDialogListener.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.EvvidorException;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.utility.DialogUtils;

final class SplashNetworkErrorCallback implements ResultCallback<EvvidorException> {

    private final SplashAnimScreen screen;

    @Override
    public final void onResult(EvvidorException obj) {
        // The fixed texts ignore the exception entirely, so every error type produces the same
        // prompt.
        DialogUtils.showDualDialog(screen, "Network issues",
                "We are unable to communicate with service, would you like to retry?",
                new SplashDualDialogListener(screen));
    }

    SplashNetworkErrorCallback(SplashAnimScreen splashAnimScreen) {
        this.screen = splashAnimScreen;
    }
}
