/*
 * Backs the weekly landing screen with two LiveData outputs. checkServiceAvailability and
 * validateZipcode each publish a Tuple3 of zipcode, weekly type and a Boolean to zipcodeData.
 * syncData runs the entitlement request. If that request fails, a prompt either reruns syncData or
 * sets retryRequested. Every subscription is registered through addDisposable, and results are
 * observed on the main scheduler before LiveData is set.
 */
package com.evvidor.team.activity.shipping

import android.arch.lifecycle.MutableLiveData
import com.evvidor.EvvidorException
import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.rx.AppSchedulers
import com.evvidor.team.utility.ShippingServices
import com.evvidor.team.utility.Tuple3
import com.evvidor.team.viewmodel.ObservableViewModel
import timber.log.Timber

class WeeklyLandingFragmentViewModel : ObservableViewModel() {
    /**
     * The Boolean depends on the caller: isFetched for RTC or isEnrolled for RTE from
     * checkServiceAvailability, or the support answer from validateZipcode.
     */
    val zipcodeData = MutableLiveData<Tuple3<String, WeeklyType, Boolean>>()
    /**
     * Set to true only by CancelRetryAction, when the user declines the sync retry prompt.
     */
    val retryRequested = MutableLiveData<Boolean>()

    /**
     * Reads the stored zip code on the IO scheduler and pairs it with a flag taken from
     * mealServicesData, not from any network check.
     */
    internal fun checkServiceAvailability(weeklyType: WeeklyType) {
        addDisposable(appModel.localStorage.getZipCode()
                        .subscribeOn(AppSchedulers.getIoScheduler())
                        .observeOn(AppSchedulers.getMainScheduler())
                        .subscribeWith(ApiSubscriber(this, ResultCallback {
                            // The stored value is cast to String; any other type throws here.
                            val zipcode = it as String
                            when (weeklyType) {
                                // For RTC the flag is whether meal services data has been fetched.
                                WeeklyType.RTC ->
                                    zipcodeData.setValue(Tuple3(zipcode, WeeklyType.RTC,
                                            appModel.mealServicesData.isFetched))
                                // For RTE the flag is whether the user is enrolled.
                                WeeklyType.RTE ->
                                    zipcodeData.setValue(Tuple3(zipcode, WeeklyType.RTE,
                                            appModel.mealServicesData.isEnrolled))
                            }
                        }, ResultCallback {
                            // Failures arrive as EvvidorException; the server message is appended
                            // to the fixed text.
                            val e = it as EvvidorException
                            showMessage(e.appendServerMessage(
                                    "Sorry, we are unable to check if service is available at this location"))
                            Timber.e(e, "unable to validate zipcode")
                        }, true))
        )
    }

    /**
     * Unlike checkServiceAvailability, this uses the zip code passed in and asks ShippingServices
     * whether that type is supported there.
     */
    fun validateZipcode(zipcode: String, weeklyType: WeeklyType) {
        addDisposable(
                ShippingServices.observeWeeklyTypeSupport(zipcode, weeklyType)
                        .observeOn(AppSchedulers.getMainScheduler())
                        .subscribeWith(ApiSubscriber(this, ResultCallback {
                            zipcodeData.setValue(Tuple3(zipcode, weeklyType, it as Boolean))
                        }, ResultCallback {
                            val e = it as EvvidorException
                            showMessage(
                                    e.appendServerMessage("Sorry, we are unable to validate this zipcode"))
                            Timber.e(e, "unable to validate zipcode: $zipcode")
                        }, true))
        )
    }

    /**
     * Each retry calls back into this method, so every attempt adds a new subscription.
     */
    fun syncData() {
        addDisposable(appModel.entitlement()
                .subscribeWith(ApiSubscriber(this, SyncIgnoreConsumer, SyncRetryHandler(), true)))
    }

    /**
     * Discards the entitlement result; only a failure leads to a visible reaction.
     */
    private object SyncIgnoreConsumer : ResultCallback<Any> {
        override fun onResult(o: Any) {}
    }

    /**
     * Inner so that it can reach showMessage, syncData and retryRequested of the enclosing
     * ViewModel.
     */
    private inner class SyncRetryHandler : ResultCallback<EvvidorException> {
        override fun onResult(t: EvvidorException) =
                showMessage("Sorry, we have problems with syncing data\nwould you like to retry?",
                        RetryAction(), CancelRetryAction())

        private inner class CancelRetryAction : Runnable {
            override fun run() {
                // Signals through LiveData rather than a direct call, so the observer decides what
                // cancelling means.
                retryRequested.setValue(true)
            }
        }

        private inner class RetryAction : Runnable {
            /**
             * Restarts the whole entitlement request.
             */
            override fun run() = syncData()
        }
    }
}
