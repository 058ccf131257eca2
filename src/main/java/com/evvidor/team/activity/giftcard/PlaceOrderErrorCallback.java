/*
 * Shows the place-order error message on the review screen when the order request fails, as
 * opposed to the alert PlaceOrderCallback shows for an empty reply.
 */
package com.evvidor.team.activity.giftcard;

import com.evvidor.team.R;
import com.evvidor.team.interfaces.ResultCallback;

final class PlaceOrderErrorCallback implements ResultCallback {
    private final ReviewGiftcardActivity activity;

    PlaceOrderErrorCallback(ReviewGiftcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        activity.showMessage(activity.getString(R.string.review_giftcard_place_order_error));
    }
}
