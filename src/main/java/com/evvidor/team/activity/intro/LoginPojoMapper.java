/*
 * RxJava mapping step for the sign-up flow that turns a LoginPojo into a Flowable of that login
 * paired with zip services, delegating the whole result to the static
 * SignupActivity.mapLoginResult.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.team.pojo.LoginPojo;
import com.evvidor.team.pojo.ZipServicesPojo;
import com.evvidor.team.utility.Tuple2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class LoginPojoMapper implements Function<LoginPojo, Flowable<Tuple2<LoginPojo, ZipServicesPojo>>> {

    private final SignupActivity activity;

    LoginPojoMapper(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Flowable<Tuple2<LoginPojo, ZipServicesPojo>> apply(LoginPojo loginPojo) throws Exception {
        return SignupActivity.mapLoginResult(loginPojo);
    }
}
