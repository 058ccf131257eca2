/*
 * Success handler for the social login started from the Facebook profile reply.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.team.integrations.fcm.MunchFirebaseInstanceIDService;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.LoginPojo;
import com.evvidor.team.pojo.ZipServicesPojo;
import com.evvidor.team.utility.Tuple2;

final class OmniauthLoginCallback implements ResultCallback<Tuple2<LoginPojo, ZipServicesPojo>> {
    private final String email;
    private final SignupActivity activity;

    OmniauthLoginCallback(
            SignupActivity activity,
            String email
    ) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public final void onResult(Tuple2<LoginPojo, ZipServicesPojo> result) {
        // Runs before the success check, so the activity gets the login even when the server
        // reports failure.
        activity.handleLoginSuccess(result.a);

        // On success the device token is uploaded first, then the flow either continues sign-up or
        // routes by zip services; on failure the server's message is shown.
        if (result.a.getSuccess()) {
            MunchFirebaseInstanceIDService.uploadDeviceToken(activity.preferences);

            // A non-null omniauth value stores the email on the view model, moves it to step 15
            // and skips zip-service handling.
            if (result.a.getOmniauth() != null) {
                activity.viewModel.data.email = email;
                activity.viewModel.setStep(15);

                return;
            }

            activity.handleZipServices(result.b);
        } else {
            activity.showMessage(result.a.getMessage());
        }
    }
}
