package com.evvidor.team.utility;

import android.content.SharedPreferences;

import com.a.a.a.a.a.a_2;

import java.util.concurrent.Callable;

/**
 * Reads the stored user_auth token, which is null when none was saved, and passes it to a_2.b.
 */
public final class SessionRefreshCall implements Callable {
    private final PreferenceStore owner;

    public SessionRefreshCall(PreferenceStore owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        PreferenceStore owner = this.owner;

        SharedPreferences preferences = owner.preferences;
        String authToken = preferences.getString("user_auth", null);

        return a_2.b(authToken);
    }
}
