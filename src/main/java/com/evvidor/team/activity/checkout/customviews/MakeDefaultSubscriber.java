/*
 * Success callback for make-default that expects a MakeDefault result. It notifies the owner's
 * listener only when the server reports success, so a false flag is dropped without notice.
 */
package com.evvidor.team.activity.checkout.customviews;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.MakeDefault;

final class MakeDefaultSubscriber implements ResultCallback {
    private final PaymentCardLayout owner;

    MakeDefaultSubscriber(PaymentCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        MakeDefault makeDefault = (MakeDefault) result;
        if (makeDefault.getSuccess() && owner.defaultListener != null) {
            owner.defaultListener.onMadeDefault();
        }
    }
}
