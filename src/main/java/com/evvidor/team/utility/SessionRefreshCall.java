package com.evvidor.team.utility;

import android.content.SharedPreferences;

import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * Reads the stored user_auth token, which is null when none was saved, as an Optional.
 */
public final class SessionRefreshCall implements Callable<Optional<String>> {
    private final PreferenceStore owner;

    public SessionRefreshCall(PreferenceStore owner) {
        this.owner = owner;
    }

    @Override
    public final Optional<String> call() {
        SharedPreferences preferences = owner.preferences;
        String authToken = preferences.getString("user_auth", null);

        return Optional.ofNullable(authToken);
    }
}
