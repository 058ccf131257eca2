/*
 * PreferenceStore.getIdentityToken runs this through Flowable.fromCallable on each subscription.
 * Returning Optional.empty instead of null matters, because fromCallable turns a null result into
 * an error.
 */
package com.evvidor.team.utility;

import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * Reads user_identity_token, which is null when missing, as an Optional.
 */
final class GetIdentityTokenCallable implements Callable<Optional<String>> {
    private final PreferenceStore owner;

    GetIdentityTokenCallable(PreferenceStore owner) {
        this.owner = owner;
    }

    @Override
    public final Optional<String> call() {
        String token = owner.preferences.getString("user_identity_token", null);
        return Optional.ofNullable(token);
    }
}
