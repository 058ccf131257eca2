/*
 * Handles a place-order reply. A returned card opens the confirmation screen with request code
 * 6400, whose RESULT_OK lets the review screen finish. A null reply shows the place-order error
 * alert instead.
 */
package com.evvidor.team.activity.giftcard;

import android.content.Intent;

import com.evvidor.team.R;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.GiftcardPojo;
import com.evvidor.team.utility.DialogUtils;

final class PlaceOrderCallback implements ResultCallback {
    private final ReviewGiftcardActivity activity;

    PlaceOrderCallback(ReviewGiftcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        GiftcardPojo pojo =  (GiftcardPojo) data;
        if (pojo != null) {
            Intent intent = new Intent(activity, GiftcardOrderedActivity.class);
            // The key must match what GiftcardOrderedActivity reads.
            intent.putExtra("giftcardorderedactivity:giftcard_intent_parcel",pojo);
            activity.startActivityForResult(intent, 6400);
        } else {
            DialogUtils.showAlert(activity, activity.getString(R.string.review_giftcard_place_order_error), null);
        }
    }
}
