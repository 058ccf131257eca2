package com.evvidor.team.activity.checkout.customviews;

import com.evvidor.EvvidorException;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.interfaces.ScreenActions;

/**
 * Error callback for delete; the result must be a EvvidorException, shown through the hosting
 * ScreenActions.
 */
final class DeleteErrorHandler implements ResultCallback {
    private final PaymentCardLayout owner;

    DeleteErrorHandler(PaymentCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        EvvidorException e = (EvvidorException) result;
        ((ScreenActions) owner.getContext()).showMessage(
                e.appendServerMessage("Sorry, we are unable to delete this payment method"));
    }
}
