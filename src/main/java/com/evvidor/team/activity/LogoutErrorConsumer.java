/*
 * Handles a failed logout by wrapping the error in the app's exception type, logging it through
 * Timber, and showing a fixed apology message on the activity.
 */
package com.evvidor.team.activity;

import com.evvidor.EvvidorException;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class LogoutErrorConsumer implements Consumer {
    private final MunchActivity activity;

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        Timber.e(new EvvidorException("Unable to logout", throwable));
        activity.showMessage("Sorry, we are unable to logout, error report was sent");
    }

    LogoutErrorConsumer(MunchActivity activity) {
        this.activity = activity;
    }
}
