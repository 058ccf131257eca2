/*
 * Success callback for a payment deletion that ignores the response and, if a listener is set,
 * tells the owner's make-default listener that the card was deleted.
 */
package com.evvidor.team.activity.checkout.customviews;

import com.evvidor.team.interfaces.ResultCallback;

final class DeleteSuccessSubscriber implements ResultCallback {
    private final PaymentCardLayout owner;

    DeleteSuccessSubscriber(PaymentCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        if (owner.defaultListener != null) {
            owner.defaultListener.onDeleted();
        }
    }
}
