/*
 * Receives the Graph API user profile after a Facebook login and passes it, with the current
 * access token, to the app's social login call for LoginActivity.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.Tuple2;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

final class FacebookLoginCallback implements GraphRequest.GraphJSONObjectCallback {

    private final LoginActivity activity;

    @Override
    public final void onCompleted(JSONObject jSONObject, GraphResponse response) {
        // A missing profile or a missing access token stops here with the Facebook error message,
        // because the request below needs both.
        if (jSONObject == null || AccessToken.getCurrentAccessToken() == null) {
            activity.showError(activity.getString(R.string.login_facebook_error));
            return;
        }
        // optString gives a default instead of throwing for absent fields. Results arrive on the
        // main scheduler: success goes to handleLoginResult as a Tuple2 and failure goes to
        // LoginFailureCallback. The activity tracks the subscription.
        activity.addDisposable(MunchApplication.getInstance().appModel.socialLogin2(jSONObject.optString("first_name"), jSONObject.optString("last_name"), jSONObject.optString("email"), jSONObject.optString("id"), "facebook", AccessToken.getCurrentAccessToken().getToken()).observeOn(AppSchedulers.getMainScheduler()).subscribeWith(new ApiSubscriber(activity, obj -> activity.handleLoginResult((Tuple2) obj), new LoginFailureCallback(activity), true)));
    }

    FacebookLoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
