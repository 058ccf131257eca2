package com.evvidor.team.utility;

import android.content.SharedPreferences;

import com.a.a.a.a.a.a_2;

import java.util.concurrent.Callable;

/**
 * Reads the social_text preference, which may be null when missing, and passes it to a_2.b.
 */
public final class ShippingCallable implements Callable {
    private final PreferenceStore owner;

    public ShippingCallable(PreferenceStore owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        PreferenceStore owner = this.owner;

        SharedPreferences preferences = owner.preferences;
        String shippingData = preferences.getString("social_text", null);
        return a_2.b(shippingData);
    }
}
