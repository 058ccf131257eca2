/*
 * Clears the cookie preference file and then the default preferences, and returns true.
 * PreferenceStore.clearSession runs it when a subscriber arrives.
 */
package com.evvidor.team.utility;

import java.util.concurrent.Callable;

final class ClearSessionCallable implements Callable {
    private final PreferenceStore owner;

    ClearSessionCallable(PreferenceStore owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        owner.cookiePrefs.edit()
                .clear()
                .apply();

        owner.preferences.edit()
                .clear()
                .apply();
        // Returns before the disk writes finish, because apply only commits to memory at once and
        // writes to disk later.
        return true;
    }
}
