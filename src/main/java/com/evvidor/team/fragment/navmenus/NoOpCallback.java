/*
 * Shared result callback that ignores every result, for callers that need a callback but no
 * reaction.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.interfaces.ResultCallback;

final class NoOpCallback implements ResultCallback {
    static final ResultCallback INSTANCE = new NoOpCallback();

    private NoOpCallback() {}

    @Override
    public final void onResult(final Object result) {}
}
