/*
 * Result callback that ignores its result and calls the nav menu fragment's showError.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.interfaces.ResultCallback;

final class RetryCallback implements ResultCallback {
    private final NavMenuFragment fragment;

    RetryCallback(final NavMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(final Object result) {
        fragment.showError();
    }
}
