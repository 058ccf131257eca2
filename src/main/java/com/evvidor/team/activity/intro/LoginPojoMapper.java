package com.evvidor.team.activity.intro;

import com.evvidor.team.pojo.LoginPojo;

import io.reactivex.functions.Function;

/**
 * Adapts SignupActivity.mapLoginResult to an Rx Function; the input must be a LoginPojo.
 */
final class LoginPojoMapper implements Function {

    private final SignupActivity activity;

    LoginPojoMapper(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object loginPojo) throws Exception {
        return SignupActivity.mapLoginResult((LoginPojo) loginPojo);
    }
}
