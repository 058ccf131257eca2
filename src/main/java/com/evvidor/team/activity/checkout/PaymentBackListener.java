/*
 * Back-button handler for the payment screen that returns the current default card to the caller
 * and closes the screen through returnDefaultPayment.
 */
package com.evvidor.team.activity.checkout;

import android.view.View;

final class PaymentBackListener implements View.OnClickListener {
    private final PaymentActivity paymentActivity;

    @Override
    public final void onClick(View v) {
        paymentActivity.returnDefaultPayment();
    }

    PaymentBackListener(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }
}
