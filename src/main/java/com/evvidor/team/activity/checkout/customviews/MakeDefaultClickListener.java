/*
 * Click handler that asks the server to make the owning card's payment method the default, and
 * routes the outcome to MakeDefaultSubscriber or MakeDefaultErrorHandler.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.view.View;

import com.evvidor.team.interfaces.ScreenActions;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.rx.AppSchedulers;

final class MakeDefaultClickListener implements View.OnClickListener {
    private final PaymentCardLayout owner;

    MakeDefaultClickListener(PaymentCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The call is kept in the owner's disposables, so detaching the card disposes it. Requests
        // run on the pool scheduler and callbacks on the main thread, and the Context must
        // implement ScreenActions.
        owner.disposables.add(owner.appModel.webRepository.evvidorService
                .makeDefaultPayment(owner.paymentId)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber<>(
                        (ScreenActions) owner.getContext(),
                        new MakeDefaultSubscriber(owner),
                        new MakeDefaultErrorHandler(owner),
                        true)));
    }
}
