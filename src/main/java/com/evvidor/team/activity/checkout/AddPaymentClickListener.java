/*
 * Handles the add-card button on the payment screen: reads the card number, expiry month, expiry
 * year, zip and CVV from the activity's card fields, wraps them in a PaymentObj and sends it
 * through addPaymentMethod.
 */
package com.evvidor.team.activity.checkout;

import android.view.View;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.PaymentObj;
import com.evvidor.team.pojo.PaymentObjData;
import com.evvidor.team.rx.AppSchedulers;

final class AddPaymentClickListener implements View.OnClickListener {
    private final PaymentActivity paymentActivity;

    @Override
    public final void onClick(View v) {
        PaymentObjData data = new PaymentObjData(paymentActivity.cardFields.getCardNumber(), paymentActivity.cardFields
                .getExprMonth(), paymentActivity.cardFields.getExprYear(), paymentActivity.cardFields.getZip(), paymentActivity.cardFields
                .getCVV());

        PaymentObj paymentObj = new PaymentObj(data);
        // The request is retried as the ErrorHandler handler decides, runs on the pool scheduler
        // and reports on the main scheduler; success goes to PaymentListCallback, which redraws
        // the list and closes the screen, and failure goes to PaymentErrorCallback.
        paymentActivity.addDisposable(MunchApplication.getInstance()
                .appModel
                .webRepository
                .evvidorService
                .addPaymentMethod(paymentObj)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber<>(paymentActivity, new PaymentListCallback(paymentActivity),
                        new PaymentErrorCallback(paymentActivity), true)));
    }

    AddPaymentClickListener(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }
}
