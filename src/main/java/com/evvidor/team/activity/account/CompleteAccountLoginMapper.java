/*
 * Turns a login response into the app model's common login stream, then runs
 * RegisterPushTokenMapper on each value that stream emits.
 */
package com.evvidor.team.activity.account;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.pojo.LoginPojo;

import io.reactivex.functions.Function;

final class CompleteAccountLoginMapper implements Function {

    private final CompleteAccountActivity activity;

    CompleteAccountLoginMapper(CompleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object result) {
        LoginPojo loginPojo = (LoginPojo) result;
        // apply returns a Flowable rather than a plain value, so the caller gets a stream to
        // subscribe to or flatten.
        return MunchApplication.getInstance().appModel.commonLogin(io.reactivex.Flowable.just(loginPojo))
                .map(new RegisterPushTokenMapper(activity));
    }
}
