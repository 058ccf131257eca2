/*
 * Success handler for adding a card: casts the response to a list of payment cards, redraws them,
 * then returns the default card and finishes the screen.
 */
package com.evvidor.team.activity.checkout;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.PaymentPojo;

import java.util.List;

final class PaymentListCallback implements ResultCallback {
    private final PaymentActivity paymentActivity;

    @Override
    public final void onResult(Object data) {
        List<PaymentPojo> payments = (List<PaymentPojo>) data;
        paymentActivity.showPaymentMethods(payments);
        paymentActivity.returnDefaultPayment();
    }

    PaymentListCallback(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }
}
