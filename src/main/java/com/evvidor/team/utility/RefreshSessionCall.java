/*
 * Stores the auth token, login and name from a refreshed session under user_auth, user_email and
 * user_name, and returns the same session object. When run through Flowable.fromCallable, that
 * object flows on downstream after the write.
 */
package com.evvidor.team.utility;

import android.content.SharedPreferences;

import com.evvidor.team.pojo.RefreshSessionPojo;

import java.util.concurrent.Callable;

public final class RefreshSessionCall implements Callable {
    private final PreferenceStore owner;
    private final RefreshSessionPojo session;

    public RefreshSessionCall(PreferenceStore owner, RefreshSessionPojo session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public final Object call() {

        SharedPreferences.Editor editor = owner.preferences.edit();
        editor.putString("user_auth", session.getAuth_token());
        // The session's login field is stored under the email key.
        editor.putString("user_email", session.getLogin());
        editor.putString("user_name", session.getName());

        // apply updates the in-memory preferences at once, so later reads in the same process see
        // the new token even before the disk write ends.
        editor.apply();

        return session;
    }
}
