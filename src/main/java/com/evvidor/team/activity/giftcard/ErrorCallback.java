/*
 * Shows the generic API error message on the customize screen when the gift card update request
 * fails.
 */
package com.evvidor.team.activity.giftcard;

import com.evvidor.team.R;
import com.evvidor.team.interfaces.ResultCallback;

final class ErrorCallback implements ResultCallback {
    private final GiftcardCustomizeActivity activity;

    ErrorCallback(GiftcardCustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        activity.showMessage(activity.getResources().getString(R.string.api_error_msg));
    }
}
