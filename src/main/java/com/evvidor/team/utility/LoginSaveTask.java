/*
 * When called, writes a login response's auth token, login, name, numeric user id and identity
 * token into the store's preferences and reports true.
 */
package com.evvidor.team.utility;

import android.content.SharedPreferences;

import com.evvidor.team.pojo.LoginPojo;

import java.util.concurrent.Callable;

final class LoginSaveTask implements Callable<Boolean> {
    private final PreferenceStore store;
    private final LoginPojo login;

    @Override
    public final Boolean call() {

        SharedPreferences.Editor editor = store.preferences.edit();
        editor.putString("user_auth", login.getAuth_token());
        // The email key takes its value from getLogin(), and user_id is stored as an int.
        editor.putString("user_email", login.getLogin());
        editor.putString("user_name", login.getName());
        editor.putInt("user_id", login.getUser_id());
        editor.putString("user_identity_token", login.getUser_identity_token());
        // apply commits the edits in memory and queues the disk write, so the returned true does
        // not mean the data is on disk.
        editor.apply();

        return true;
    }

    LoginSaveTask(final PreferenceStore store, final LoginPojo login) {
        this.store = store;
        this.login = login;
    }
}
