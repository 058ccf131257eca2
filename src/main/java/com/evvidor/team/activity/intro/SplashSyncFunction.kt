/*
 * Loads same-day data during splash before the splash result moves on. When the MealServicesData
 * singleton reports same-day service, it waits for menu availability, the cart and the fulfillment
 * track, then rebuilds the result through SplashTupleMapper. Otherwise it emits the incoming tuple
 * unchanged.
 */
package com.evvidor.team.activity.intro

import com.evvidor.team.datamodel.AppModel
import com.evvidor.team.datamodel.MealServicesData
import com.evvidor.team.network.ErrorHandler
import com.evvidor.team.rx.AppSchedulers
import com.evvidor.team.utility.Tuple3
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.functions.Function3

internal class SplashSyncFunction(private val screen: SplashAnimScreen) : Function<Any, Flowable<*>> {
    override fun apply(o: Any): Flowable<*> {
        // The input must be a Tuple3; any other type throws ClassCastException.
        val tuple = o as Tuple3<*, *, *>
        return if (MealServicesData.getInstance().hasSameday) {
            val app = screen.app
            // zip emits only after all three sources have each emitted, and the zipper discards
            // their values.
            Flowable.zip(
                    app.fetchMenuAvailability()
                            .flatMap(MenuAvailabilityMapper(screen)),
                    app.fetchCart(),
                    app.webRepository.evvidorService.fulfillmentTrack
                            .retryWhen(ErrorHandler.createRetryHandler())
                            .subscribeOn(AppSchedulers.getPoolScheduler())
                            .observeOn(AppSchedulers.getMainScheduler())
                            .doOnNext(AppModel.FulfillmentTrackConsumer(app)),
                    Function3<Any, Any, Any, Unit> { _, _, _ -> }
            ).map(SplashTupleMapper(tuple))
        } else
            Flowable.just(tuple)
    }
}
