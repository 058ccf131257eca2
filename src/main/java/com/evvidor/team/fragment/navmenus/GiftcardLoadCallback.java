/*
 * Handles the gift card fetched while the amount screen is built, storing it in the fragment's
 * processor so amount selection and submit can reuse it without fetching again.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.GiftcardPojo;

final class GiftcardLoadCallback implements ResultCallback {
    private final GiftcardSelectAmountFragment fragment;

    @Override public void onResult(Object o) {
        GiftcardPojo result = (GiftcardPojo)o;
        fragment.giftcardProcessor.onNext(java.util.Optional.of(result));
    }

    GiftcardLoadCallback(GiftcardSelectAmountFragment fragment) {
        this.fragment = fragment;
    }
}
