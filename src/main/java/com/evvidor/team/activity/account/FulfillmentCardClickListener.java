/*
 * Opens order tracking for one fulfillment card in the past-orders list. It passes false as the
 * first flag, the fulfillment id, and the code of the first order.
 */
package com.evvidor.team.activity.account;

import android.content.Intent;
import android.view.View;

import com.evvidor.team.activity.order.OrderTrackActivity;
import com.evvidor.team.pojo.Fulfillment;

final class FulfillmentCardClickListener implements View.OnClickListener {

    private final OrdersActivity activity;
    private final Fulfillment fulfillment;

    FulfillmentCardClickListener(OrdersActivity activity, Fulfillment fulfillment) {
        this.activity = activity;
        this.fulfillment = fulfillment;
    }

    @Override
    public void onClick(final View v) {
        // get(0) needs at least one entry in the orders data; an empty list throws
        // IndexOutOfBoundsException here.
        Intent intent = OrderTrackActivity.createIntent(activity, false, fulfillment.getFulfillment_id(), fulfillment.getOrders_data().get(0).getCode());
        activity.startActivity(intent);
    }
}
