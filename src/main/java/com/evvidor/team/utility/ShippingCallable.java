package com.evvidor.team.utility;

import android.content.SharedPreferences;

import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * Reads the saved zipcode (set_zipcode), which may be null when missing, as an Optional.
 */
public final class ShippingCallable implements Callable<Optional<String>> {
    private final PreferenceStore owner;

    public ShippingCallable(PreferenceStore owner) {
        this.owner = owner;
    }

    @Override
    public final Optional<String> call() {
        SharedPreferences preferences = owner.preferences;
        String shippingData = preferences.getString("set_zipcode", null);
        return Optional.ofNullable(shippingData);
    }
}
