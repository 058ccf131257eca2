/*
 * Click handler that deletes the payment method whose id the owning card holds, and reports
 * success or failure through the two delete callbacks.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.view.View;

import com.evvidor.team.interfaces.ScreenActions;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.rx.AppSchedulers;

final class DeletePaymentClickListener implements View.OnClickListener {
    private final PaymentCardLayout owner;

    DeletePaymentClickListener(PaymentCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The call is added to the owner's disposables, so detaching the card clears it. Work runs
        // on the pool scheduler with results on the main thread, and the Context must implement
        // ScreenActions or the cast fails.
        owner.disposables.add(owner.appModel.webRepository.evvidorService
                .deletePaymentMethod(owner.paymentId)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber<>(
                        (ScreenActions) owner.getContext(),
                        new DeleteSuccessSubscriber(owner),
                        new DeleteErrorHandler(owner),
                        true)));
    }
}
