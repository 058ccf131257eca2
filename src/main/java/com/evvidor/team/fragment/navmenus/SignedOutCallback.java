/*
 * Restarts the app at SplashScreen on every result, using the AccountFragment's activity as the
 * intent's context.
 */
package com.evvidor.team.fragment.navmenus;

import android.content.Intent;

import com.evvidor.team.activity.intro.SplashScreen;
import com.evvidor.team.interfaces.ResultCallback;

/**
 * After logout, starts again at the splash screen in a new task that replaces the old one.
 */
final class SignedOutCallback implements ResultCallback<Boolean> {
    private final AccountFragment fragment;

    SignedOutCallback(final AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(final Boolean result) {
        final Intent intent = new Intent(fragment.getActivity(), SplashScreen.class);
        // CLEAR_TASK finishes every activity of the old task, so Back cannot return to the
        // signed-in screens. Android applies it only together with NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }
}
