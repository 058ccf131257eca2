/*
 * Shared result callback whose only action is NavMenuFragment's doNothing. The result is never
 * read.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.interfaces.ResultCallback;

final class RefreshCallback implements ResultCallback {
    static final ResultCallback INSTANCE = new RefreshCallback();

    private RefreshCallback() {}

    @Override
    public final void onResult(final Object result) {
        NavMenuFragment.doNothing();
    }
}
