package com.evvidor.team.utility;

import com.a.a.a.a.a.a_2;

import java.util.concurrent.Callable;

/**
 * Reads user_identity_token, which is null when missing, and passes it to a_2.b.
 */
final class GetIdentityTokenCallable implements Callable {
    private final PreferenceStore owner;

    GetIdentityTokenCallable(PreferenceStore owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        PreferenceStore owner = this.owner;

        String token = owner.preferences.getString("user_identity_token", null);
        return a_2.b(token);
    }
}
