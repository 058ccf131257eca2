/*
 * Handles the Graph API profile reply after a Facebook login. When both the profile and a current
 * access token exist, it reads name, email and id and starts a social login on the server with the
 * copied token. Either way, it ends by writing the four profile fields to the activity's
 * preferences.
 */
package com.evvidor.team.activity.intro;

import android.content.SharedPreferences;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.rx.AppSchedulers;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    private final SignupActivity activity;

    FacebookProfileCallback(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompleted(JSONObject me, GraphResponse response) {
        // These stay null unless the branch below runs, and those nulls are what the preferences
        // receive at the end, which clears the four keys.
        String firstName = null;
        String lastName = null;
        String email = null;
        String id = null;

        if (me != null && AccessToken.getCurrentAccessToken() != null) {
            firstName = me.optString("first_name");
            lastName = me.optString("last_name");
            email = me.optString("email");
            id = me.optString("id");
            // Kept for the sign-up that follows an omniauth reply, since logging out clears it.
            activity.facebookToken = AccessToken.getCurrentAccessToken().getToken();

            // The reply goes to OmniauthLoginCallback, which also gets the email, and failures go
            // to SignupFailureCallback; observing on the main scheduler lets those callbacks show
            // messages on the activity.
            activity.addDisposable(MunchApplication.getInstance().appModel.socialLogin2(
                    firstName,
                    lastName,
                    email,
                    id,
                    "facebook",
                    activity.facebookToken)
                    .observeOn(AppSchedulers.getMainScheduler())
                    .subscribeWith(new ApiSubscriber(
                            activity,
                            new OmniauthLoginCallback(activity, email),
                            new SignupFailureCallback(activity),
                            true
            )));
            // Logout happens as soon as the request is subscribed, not after the server replies.
            activity.loginManager.logOut();
        }

        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("fb_firstname", firstName);
        editor.putString("fb_lastname", lastName);
        editor.putString("fb_email", email);
        editor.putString("fb_uid", id);
        editor.apply();
    }
}
