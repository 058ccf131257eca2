/*
 * Opens order tracking for a fulfillment on click, always passing false as the first flag, along
 * with the fulfillment id and the first order's code.
 */
package com.evvidor.team.activity.account;

import android.content.Intent;
import android.view.View;

import com.evvidor.team.activity.order.OrderTrackActivity;
import com.evvidor.team.pojo.Fulfillment;

final class OpenOrderTrackClickListener implements View.OnClickListener {

    private final OrdersActivity activity;
    private final Fulfillment fulfillment;

    OpenOrderTrackClickListener(OrdersActivity activity, Fulfillment fulfillment) {
        this.activity = activity;
        this.fulfillment = fulfillment;
    }

    @Override
    public void onClick(View v) {
        // get(0) needs at least one entry in the orders data, or it throws
        // IndexOutOfBoundsException.
        Intent intent = OrderTrackActivity
                .createIntent(activity, false, fulfillment.getFulfillment_id(), fulfillment.getOrders_data().get(0).getCode());
        activity.startActivity(intent);
    }
}
