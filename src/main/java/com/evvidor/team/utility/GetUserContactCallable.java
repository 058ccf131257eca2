/*
 * Reads the user's first name, last name and phone from the default preferences and packs them
 * into a Tuple3 in that order. The empty-string defaults keep all three values non-null.
 */
package com.evvidor.team.utility;

import java.util.concurrent.Callable;

final class GetUserContactCallable implements Callable {
    private final PreferenceStore owner;

    GetUserContactCallable(PreferenceStore owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        String firstName = owner.preferences.getString("user_first_name", "");
        String lastName = owner.preferences.getString("user_last_name", "");
        String phone = owner.preferences.getString("user_phone", "");

        return new Tuple3<>(firstName, lastName, phone);
    }
}
