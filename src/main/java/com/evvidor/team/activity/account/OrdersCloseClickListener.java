/*
 * Closes the orders screen on click by finishing the activity, without setting a result.
 */
package com.evvidor.team.activity.account;

import android.view.View;

final class OrdersCloseClickListener implements View.OnClickListener {

    private final OrdersActivity activity;

    OrdersCloseClickListener(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
