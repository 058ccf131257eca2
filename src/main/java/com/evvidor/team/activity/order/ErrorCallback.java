/*
 * Shared no-op ResultCallback that drops any result passed to it.
 */
package com.evvidor.team.activity.order;

import com.evvidor.team.interfaces.ResultCallback;

final class ErrorCallback implements ResultCallback {

	static final ResultCallback INSTANCE = new ErrorCallback();

	private ErrorCallback() {
	}

	@Override
	public final void onResult(Object data) {
		// do nothing
	}
}
