/*
 * Error callback for the amount-selection stream; whatever error arrives, it only makes the
 * fragment show its fixed error message.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.interfaces.ResultCallback;

final class LoadErrorCallback implements ResultCallback {
    private final GiftcardSelectAmountFragment fragment;

    @Override public void onResult(Object o) {
        fragment.showErrorMessage();
    }

    LoadErrorCallback(GiftcardSelectAmountFragment fragment) {
        this.fragment = fragment;
    }
}
