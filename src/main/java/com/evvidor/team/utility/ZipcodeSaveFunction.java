/*
 * Stores a zip code under set_zipcode in the store's preferences and re-emits it, so it can be
 * used inside a flatMap.
 */
package com.evvidor.team.utility;

import android.content.SharedPreferences;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class ZipcodeSaveFunction implements Function<String, Flowable<String>> {
    private final PreferenceStore store;

    @Override
    public final Flowable<String> apply(String zipcodeString) {
        SharedPreferences.Editor editor = store.preferences.edit();
        editor.putString("set_zipcode", zipcodeString);
        editor.apply();
        // Emits the same string once, after apply has queued the write.
        return Flowable.just(zipcodeString);
    }

    ZipcodeSaveFunction(PreferenceStore store) {
        this.store = store;
    }
}
