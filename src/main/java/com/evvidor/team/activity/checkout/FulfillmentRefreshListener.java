/*
 * Runs when the route map is ready: fetches the fulfillment for Confirmation's order id, retried
 * as ErrorHandler decides, with results handled by FulfillmentLoadCallback and errors dropped by
 * EmptyCallback.
 */
package com.evvidor.team.activity.checkout;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.activity.order.RouteMapFragment;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.rx.AppSchedulers;

final class FulfillmentRefreshListener implements RouteMapFragment.MapReadyListener {
    private final Confirmation confirmation;

    @Override
    public final void onReady() {
        // An order id of -1 means none was supplied, so neither the fetch nor the camera padding
        // happens.
        if (confirmation.orderId != -1) {
            confirmation.addDisposable(MunchApplication.getInstance().appModel.webRepository.evvidorService
                    .getFulfillmentWithOrderId(Integer.toString(confirmation.orderId))
                    .retryWhen(ErrorHandler.createRetryHandler())
                    .subscribeOn(AppSchedulers.getPoolScheduler())
                    .observeOn(AppSchedulers.getMainScheduler())
                    .subscribeWith(new ApiSubscriber<>(confirmation, new FulfillmentLoadCallback(confirmation), EmptyCallback.EMPTY, true)));
            // Padding is adjusted right away, without waiting for the response.
            confirmation.mapFragment.adjustCameraPadding();
        }
    }

    FulfillmentRefreshListener(Confirmation confirmation) {
        this.confirmation = confirmation;
    }
}
