/*
 * Receives the gift card after an amount is chosen, writes that amount into the card, and
 * publishes the updated card to the fragment's shared processor, where onSubmit later reads it.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.GiftcardPojo;

final class AmountSubmitCallback implements ResultCallback {
    private final GiftcardSelectAmountFragment fragment;
    private final String amount;

    @Override public void onResult(Object o) {
        GiftcardPojo pojo = (GiftcardPojo)o;
        pojo.getGift_card().setAmount(amount);
        fragment.giftcardProcessor.onNext(java.util.Optional.of(pojo));
    }

    AmountSubmitCallback(GiftcardSelectAmountFragment fragment, String amount) {
        this.fragment = fragment;
        this.amount = amount;
    }
}
