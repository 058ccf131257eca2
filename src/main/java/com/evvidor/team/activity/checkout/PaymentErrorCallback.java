package com.evvidor.team.activity.checkout;

import com.evvidor.EvvidorException;
import com.evvidor.team.interfaces.ResultCallback;

/**
 * Shows the server's error message after a fixed apology for the failed add. The data is cast to
 * EvvidorException.
 */
final class PaymentErrorCallback implements ResultCallback {
    private final PaymentActivity paymentActivity;

    @Override
    public final void onResult(Object data) {
        EvvidorException error = (EvvidorException) data;
        paymentActivity.showMessage(error.appendServerMessage("Sorry, we are unable to add this payment method"));
    }

    PaymentErrorCallback(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }
}
