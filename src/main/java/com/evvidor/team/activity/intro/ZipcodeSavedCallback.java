/*
 * Handles a zipcode submission response on EnterZipcodeActivity. If there is no errors object, the
 * cart's zipcode is stored under set_zipcode, and SplashAnimScreen is started with false and 0
 * before this screen finishes.
 */
package com.evvidor.team.activity.intro;

import android.content.Intent;
import android.content.SharedPreferences;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.UserZipcodePojo;

final class ZipcodeSavedCallback implements ResultCallback {

    private final EnterZipcodeActivity activity;

    @Override
    public final void onResult(Object obj) {
        UserZipcodePojo userZipcodePojo = (UserZipcodePojo) obj;
        // Any errors object, whatever its code, sends the user to NoServiceArea without showing a
        // message.
        if (userZipcodePojo.getErrors() != null) {
            activity.startActivity(new Intent(activity, NoServiceArea.class));
            activity.finish();
            return;
        }
        SharedPreferences.Editor edit = activity.sharedPrefs.edit();
        edit.putString("set_zipcode", userZipcodePojo.getCart().getZipcode());
        edit.apply();
        activity.startActivity(SplashAnimScreen.createIntent(activity, false, 0));
        activity.finish();
    }

    ZipcodeSavedCallback(EnterZipcodeActivity enterZipcodeActivity) {
        this.activity = enterZipcodeActivity;
    }
}
