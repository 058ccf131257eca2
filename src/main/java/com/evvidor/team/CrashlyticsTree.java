/*
 * Sends Timber logs to Crashlytics for every priority except verbose and debug, including any
 * throwable.
 */
package com.evvidor.team;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public final class CrashlyticsTree extends Timber.Tree {

    @Override
    protected final void log(int priority, String tag, String message, Throwable t) {
        if (priority != Log.VERBOSE && priority != Log.DEBUG) {
            Crashlytics.log(message);
            if (t != null) {
                // Logs the throwable as its own report, in addition to the message above.
                Crashlytics.logException(t);
            }
        }
    }
}
