/*
 * Uploads the device push token using the activity's preferences, then passes the login result
 * through unchanged, as a side step in the login stream.
 */
package com.evvidor.team.activity.account;

import com.evvidor.team.integrations.fcm.MunchFirebaseInstanceIDService;
import com.evvidor.team.utility.Tuple2;

import io.reactivex.functions.Function;

final class RegisterPushTokenMapper implements Function {

    private final CompleteAccountActivity activity;

    RegisterPushTokenMapper(CompleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object result) {
        // The value must be a Tuple2, or the cast throws ClassCastException before the token
        // upload runs.
        Tuple2 bundle = (Tuple2) result;
        MunchFirebaseInstanceIDService.uploadDeviceToken(activity.preferences);
        return bundle;
    }
}
