/*
 * Singleton result callback with an empty body, so any result passed to it is dropped.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.interfaces.ResultCallback;

final class NoOpResultCallback implements ResultCallback {
    static final ResultCallback INSTANCE = new NoOpResultCallback();

    private NoOpResultCallback() {}

    @Override
    public final void onResult(final Object result) {}
}
