package com.evvidor.team.activity.checkout.customviews;

import com.evvidor.EvvidorException;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.interfaces.ScreenActions;

/**
 * Error callback for make-default; the result must be a EvvidorException, shown to the user
 * through the screen.
 */
final class MakeDefaultErrorHandler implements ResultCallback {
    private final PaymentCardLayout owner;

    MakeDefaultErrorHandler(PaymentCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        // The server's message is appended to the fixed text.
        EvvidorException e = (EvvidorException) result;
        ((ScreenActions) owner.getContext()).showMessage(
                e.appendServerMessage("Sorry, we are unable set this payment as default"));
    }
}
