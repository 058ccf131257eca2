/*
 * Picks the payment method flagged as default from the fetched list and hands it to both the
 * review screen's field and its view model.
 */
package com.evvidor.team.activity.giftcard;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.PaymentPojo;

import java.util.List;

final class PaymentMethodsCallback implements ResultCallback {
    private final ReviewGiftcardActivity activity;

    PaymentMethodsCallback(ReviewGiftcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        List<PaymentPojo> paymentPojoList = (List<PaymentPojo>) data;

        // A null list, or one with no default, leaves the payment unset, and only the first
        // default found is used.
        if(paymentPojoList != null) {
            for (PaymentPojo pojo : paymentPojoList) {
                if (pojo.is_default()) {
                    activity.paymentMethod = pojo;
                    activity.viewModel.setPayment(activity.paymentMethod);
                    break;
                }
            }
        }
    }
}
