/*
 * After a successful logout, starts the splash screen from the given activity, using an intent
 * with a fixed combination of flags added.
 */
package com.evvidor.team.activity;

import android.content.Intent;

import com.evvidor.team.activity.intro.SplashScreen;

import io.reactivex.functions.Consumer;

final class LogoutSuccessConsumer implements Consumer {
    private final MunchActivity activity;

    @Override
    public final void accept(Object obj) {
        Intent intent = new Intent(activity, SplashScreen.class);
        intent.addFlags(268468224);
        activity.startActivity(intent);
    }

    LogoutSuccessConsumer(MunchActivity activity) {
        this.activity = activity;
    }
}
