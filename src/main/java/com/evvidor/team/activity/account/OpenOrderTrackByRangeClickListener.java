/*
 * Opens order tracking for a fulfillment, setting the first flag only when its delivery range
 * reads "Deliver Now" in any letter case.
 */
package com.evvidor.team.activity.account;

import android.content.Intent;
import android.view.View;

import com.evvidor.team.activity.order.OrderTrackActivity;
import com.evvidor.team.pojo.Fulfillment;

final class OpenOrderTrackByRangeClickListener implements View.OnClickListener {

    private final OrdersActivity activity;
    private final Fulfillment fulfillment;

    OpenOrderTrackByRangeClickListener(OrdersActivity activity, Fulfillment fulfillment) {
        this.activity = activity;
        this.fulfillment = fulfillment;
    }

    @Override
    public void onClick(View v) {
        // For example, "deliver now" gives true and "Deliver Later" gives false. A null delivery
        // range throws NullPointerException, and empty orders data fails at get(0).
        Intent intent = OrderTrackActivity
                .createIntent(activity, fulfillment.getDelivery_range().equalsIgnoreCase("Deliver Now"), fulfillment.getFulfillment_id(), fulfillment.getOrders_data().get(0).getCode());
        activity.startActivity(intent);
    }
}
