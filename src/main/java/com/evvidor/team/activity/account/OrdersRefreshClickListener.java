/*
 * On click, asks the orders activity to load past orders again through loadPastOrders; no state is
 * kept here.
 */
package com.evvidor.team.activity.account;

import android.view.View;

final class OrdersRefreshClickListener implements View.OnClickListener {

    private final OrdersActivity activity;

    OrdersRefreshClickListener(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPastOrders();
    }
}
