/*
 * Shared no-op ResultCallback; the private constructor leaves EMPTY as its only instance.
 */
package com.evvidor.team.activity.checkout;

import com.evvidor.team.interfaces.ResultCallback;

final class EmptyCallback implements ResultCallback {
    static final ResultCallback EMPTY = new EmptyCallback();

    private EmptyCallback() {
    }

    @Override
    public final void onResult(Object data) {
    }
}
