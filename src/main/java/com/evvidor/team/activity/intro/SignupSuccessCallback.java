/*
 * Handles the reply to a sign-up request: the login goes to the activity first, an error either
 * opens the no-service screen or is shown, and success saves the zipcode, uploads the device token
 * and routes by zip services.
 */
package com.evvidor.team.activity.intro;

import android.content.Intent;
import android.content.SharedPreferences;

import com.evvidor.team.datamodel.NoServiceAreaData;
import com.evvidor.team.integrations.fcm.MunchFirebaseInstanceIDService;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.LoginPojo;
import com.evvidor.team.pojo.ZipServicesPojo;
import com.evvidor.team.utility.Tuple2;

final class SignupSuccessCallback implements ResultCallback<Tuple2<LoginPojo, ZipServicesPojo>> {
    private final SignupActivity activity;

    SignupSuccessCallback(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Tuple2<LoginPojo, ZipServicesPojo> result) {
        activity.handleLoginSuccess(result.a);

        // The error and success checks are independent, so a reply carrying both an error and
        // success takes both paths.
        if (result.a.getError() != null) {
            if (result.a.getCode() != null &&
                    result.a.getCode().equalsIgnoreCase("not_serviceable")) {
                Intent intent = NoServiceArea.createIntent(
                        activity,
                        new NoServiceAreaData(activity.signupData.zipcode));
                // Clearing the task means back from the no-service screen can't return to sign-up;
                // finish also ends this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.showMessage(result.a.getError());
            }
        }

        if (result.a.getSuccess()) {
            SharedPreferences.Editor editor = activity.preferences.edit();
            // Saved only after the server accepted the sign-up; the splash screen reads this key
            // on later launches.
            editor.putString("set_zipcode", activity.signupData.zipcode);
            editor.apply();

            MunchFirebaseInstanceIDService.uploadDeviceToken(activity.preferences);

            activity.handleZipServices(result.b);
        }
    }
}
