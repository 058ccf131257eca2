/*
 * Holds a gift card and its payment for binding, with a listener for three press actions.
 * setPayment replaces the payment and calls notifyChange, so every bound property refreshes, not
 * only the payment.
 */
package com.evvidor.team.viewmodel.giftcard;

import android.databinding.BaseObservable;

import com.evvidor.team.pojo.GiftCardObj;
import com.evvidor.team.pojo.PaymentPojo;

public final class GiftcardPaymentViewModel extends BaseObservable {

    public GiftCardObj giftCard;
    public PaymentPojo payment;
    public PaymentActions listener;

    public interface PaymentActions {
        void pressAction();
        void pressPrimaryAction();
        void pressSecondaryAction();
    }

    public GiftcardPaymentViewModel(GiftCardObj giftCard, PaymentPojo payment) {
        this.giftCard = giftCard;
        this.payment = payment;
    }

    public final void setPayment(PaymentPojo payment) {
        this.payment = payment;
        notifyChange();
    }
}
