/*
 * Looks up a saved zip code in the store's cookie preferences by matching the key names
 * menu_zipcode or shipping_zipcode without regard to case.
 */
package com.evvidor.team.utility;

import java.util.Map;
import java.util.concurrent.Callable;

final class ZipcodeReadTask implements Callable<String> {
    private final PreferenceStore store;

    @Override
    public final String call() {
        // Returns the value of whichever of the two keys the iteration reaches first; when both
        // exist, the choice follows getAll()'s map order.
        for (Map.Entry entry : store.cookiePrefs.getAll().entrySet()) {
            if (((String) entry.getKey()).equalsIgnoreCase("menu_zipcode")) {
                // The cast expects a String value; any other type throws ClassCastException.
                return (String) entry.getValue();
            } else if (((String) entry.getKey()).equalsIgnoreCase("shipping_zipcode")) {
                return (String) entry.getValue();
            }
        }

        // Returns an empty string, not null, when neither key exists.
        return "";
    }

    ZipcodeReadTask(PreferenceStore store) {
        this.store = store;
    }
}
