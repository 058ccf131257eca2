/*
 * Handles a failed promo code request: it resets the view model of the ApplyCodeActivity it was
 * built with, then logs an error through Timber so the user can try again.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.EvvidorException;
import com.evvidor.team.interfaces.ResultCallback;
import timber.log.Timber;

final class ApplyCodeErrorCallback implements ResultCallback {

    private final ApplyCodeActivity activity;

    @Override
    public final void onResult(Object obj) {
        this.activity.viewModel.resetState();
        Timber.e(new EvvidorException("Unable to apply promo code"));
    }

    ApplyCodeErrorCallback(ApplyCodeActivity applyCodeActivity) {
        this.activity = applyCodeActivity;
    }
}
