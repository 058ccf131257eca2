/*
 * Stores the first, last and combined user name in the store's preferences and reports true.
 */
package com.evvidor.team.utility;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class NameSaveTask implements Callable<Boolean> {
    private final PreferenceStore store;
    private final String firstName;
    private final String lastName;

    @Override
    public final Boolean call() {

        SharedPreferences.Editor editor = store.preferences.edit();
        editor.putString("user_first_name", firstName);
        editor.putString("user_last_name", lastName);
        // The parts are joined by one space, so Ann and Lee give "Ann Lee"; a null part is written
        // as the text "null".
        editor.putString("user_name", firstName + " " + lastName);
        editor.apply();

        return true;
    }

    public NameSaveTask(final PreferenceStore store, final String firstName, final String lastName) {
        this.store = store;
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
