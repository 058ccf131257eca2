/*
 * Stateless error callback shared through INSTANCE. It ignores its argument and calls the static
 * EnterZipcodeActivity.reportZipServiceError.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.team.interfaces.ResultCallback;

final class ZipcodeResetCallback implements ResultCallback {

    static final ResultCallback INSTANCE = new ZipcodeResetCallback();

    private ZipcodeResetCallback() {
    }

    @Override
    public final void onResult(Object obj) {
        EnterZipcodeActivity.reportZipServiceError();
    }
}
