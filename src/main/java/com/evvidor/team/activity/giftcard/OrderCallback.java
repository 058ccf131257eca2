/*
 * Handles the server's reply to the gift card update. An error message in the reply is shown as an
 * alert and the user stays on the customize screen. Otherwise the returned card replaces the
 * activity's copy and the review screen opens with request code 6400.
 */
package com.evvidor.team.activity.giftcard;

import android.content.Intent;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.GiftcardPojo;
import com.evvidor.team.utility.DialogUtils;

final class OrderCallback implements ResultCallback {

    private final GiftcardCustomizeActivity activity;

    OrderCallback(GiftcardCustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        GiftcardPojo pojo = (GiftcardPojo) data;
        if(pojo.getError() != null) {
            DialogUtils.showAlert(activity, pojo.getError(), null);
            return;
        }

        activity.giftcard = pojo;
        Intent intent = new Intent(activity, ReviewGiftcardActivity.class);
        intent.putExtra("reviewgiftcardactivity:giftcard_intent_parcel", activity.giftcard);
        activity.startActivityForResult(intent, 6400);
    }
}
