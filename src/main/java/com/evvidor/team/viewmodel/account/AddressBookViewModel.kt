/*
 * Backs the address book screen: it publishes an AddressBookViewState through LiveData, loads the
 * address book once ready, and sends address changes (primary, per-service default, auto-schedule,
 * delete) to the server. Two paths feed the state: success callbacks copy the AddressData
 * singleton into it, and the Observer registration on appModel.addressData copies in any
 * AddressData that reports a change. onReady must run first, since it sets the initial state and
 * the registration that onCleared removes. Failures reach the user through showMessage with the
 * server message appended.
 */
package com.evvidor.team.viewmodel.account

import android.arch.lifecycle.MutableLiveData
import com.evvidor.EvvidorException
import com.evvidor.team.MunchApplication
import com.evvidor.team.R
import com.evvidor.team.datamodel.AddressData
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.network.ErrorHandler
import com.evvidor.team.pojo.DeleteAddressPojo
import com.evvidor.team.pojo.DeliveryAddressObj
import com.evvidor.team.pojo.DeliveryAddressObjData
import com.evvidor.team.pojo.NewServiceAddressObjPojo
import com.evvidor.team.rx.AppSchedulers.getMainScheduler
import com.evvidor.team.rx.AppSchedulers.getPoolScheduler
import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.viewmodel.ObservableViewModel
import com.evvidor.team.viewmodel.account.AddressBookViewState.ServiceType
import com.evvidor.team.viewmodel.account.AddressBookViewState.ServiceType.RTC
import com.evvidor.team.viewmodel.account.AddressBookViewState.ServiceType.RTE
import com.evvidor.team.viewmodel.account.AddressBookViewState.ServiceType.SAME_DAY
import io.reactivex.disposables.Disposable
import java.util.Observable
import java.util.Observer
import timber.log.Timber

/**
 * Implements java.util.Observer so the shared address data can push changes into the state without
 * a new fetch.
 */
class AddressBookViewModel : ObservableViewModel(), Observer {
    /**
     * Starts with no value, and every later update copies the current value, so nothing is
     * published until onReady sets it.
     */
    val viewState = MutableLiveData<AddressBookViewState>()

    override fun onReady() {
        super.onReady()

        // Starts on the same-day service with no address data, so the screen can render before the
        // fetch finishes.
        viewState.value = AddressBookViewState(SAME_DAY, null)

        // Registered before the fetch starts, so a change made while the fetch is in flight still
        // reaches update.
        appModel.addressData.addObserver(this)

        addDisposable(appModel.fetchAddressBook()
                .observeOn(getMainScheduler())
                .subscribeWith(
                        ApiSubscriber(this,
                                ResultCallback<Any> {
                                    // The fetch result itself is ignored; the state takes the
                                    // AddressData singleton instead.
                                    viewState.value = viewState.value?.copy(addressData = AddressData.getInstance())
                                },
                                ResultCallback<EvvidorException> {
                                    showMessage(it.appendServerMessage(MunchApplication.getAppContext().getString(R.string.api_error_msg)))
                                },
                                true)) as Disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters from the shared AddressData, which otherwise keeps this view model in its
        // observer list and keeps calling update after it is cleared.
        appModel.addressData.deleteObserver(this)
    }

    override fun update(observable: Observable, arg: Any?) {
        // Only AddressData notifications change the state; any other Observable is ignored, and
        // nothing happens while viewState has no value.
        if (observable is AddressData) {
            viewState.value = viewState.value?.copy(addressData = observable)
        }
    }

    fun setPrimaryAddress(addressBookId: Int) {
        // The steps run in order: set the delivery address, fetch menu availability, load the menu
        // for its first available day, then refresh entitlement. The success callback runs only
        // after all four succeed, and the first failure skips the remaining steps and goes to the
        // error callback.
        addDisposable(appModel.setDeliveryAddress2(DeliveryAddressObj(DeliveryAddressObjData(addressBookId)))
                .flatMap { appModel.fetchMenuAvailability().flatMap { menuAvailabilityPojo -> appModel.fetchMenuByDate(menuAvailabilityPojo.firstAvailableDay) }.flatMap { appModel.entitlement() }.observeOn(getMainScheduler()) }
                .subscribeWith(
                        ApiSubscriber(this,
                                ResultCallback<Any> {
                                    // Uses !!, so it relies on onReady having set viewState before
                                    // this is called.
                                    viewState.value = viewState.value!!.copy(addressData = AddressData.getInstance())
                                },
                                ResultCallback<EvvidorException> {
                                    showMessage(it.appendServerMessage("Sorry, unable to set primary address"))
                                },
                                true)) as Disposable)
    }

    fun setDefaultAddress(type: ServiceType, addressBookId: Int) {
        addDisposable(
                (when (type) {
                    RTE -> appModel.webRepository.getEvvidorService().setDefaultRteAddress(DeliveryAddressObj(DeliveryAddressObjData(addressBookId)))
                    RTC -> appModel.webRepository.getEvvidorService().setDefaultRtcAddress(DeliveryAddressObj(DeliveryAddressObjData(addressBookId)))
                    else -> throw EvvidorException("trying to call set default address for sameday")
                })
                        .retryWhen(ErrorHandler.createRetryHandler())
                        .subscribeOn(getPoolScheduler())
                        .observeOn(getMainScheduler())
                        .subscribeWith(
                                ApiSubscriber(this,
                                        ResultCallback<NewServiceAddressObjPojo> {
                                            // The response carries the updated address book, which
                                            // replaces the singleton's copy; viewState is not set
                                            // directly here.
                                            AddressData.getInstance().setAddressBook(it.address_book)
                                        },
                                        ResultCallback<EvvidorException> {
                                            showMessage(it.appendServerMessage(MunchApplication.getAppContext().getString(R.string.api_error_msg)))
                                        }, true)
                        ) as Disposable
        )
    }

    fun setAutoScheduleAddress(addressBookId: Int) {
        // Follows the same pattern as setDefaultAddress: the call runs on the pool scheduler and
        // is retried through ErrorHandler's retry handler, and the address book it returns is
        // stored in the AddressData singleton.
        addDisposable(appModel.webRepository.getEvvidorService().setDefaultAutoScheduleAddress(DeliveryAddressObj(DeliveryAddressObjData(addressBookId)))
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(getPoolScheduler())
                .observeOn(getMainScheduler())
                .subscribeWith(
                        ApiSubscriber(this,
                                ResultCallback<NewServiceAddressObjPojo> {
                                    AddressData.getInstance().setAddressBook(it.address_book)
                                },
                                ResultCallback<EvvidorException> {
                                    showMessage(it.appendServerMessage(MunchApplication.getAppContext().getString(R.string.api_error_msg)))
                                }, true)) as Disposable
        )
    }

    fun deleteAddress2(type: ServiceType, addressBookId: Int) {
        try {
            // Looks the address up in the list for the given service type; the when covers every
            // ServiceType, so it yields a value for each one.
            val addressBookObj = when (type) {
                SAME_DAY -> AddressData.getSameDayService().findAddressById(addressBookId)
                RTC -> AddressData.getRtcShippingService().findAddressById(addressBookId)
                RTE -> AddressData.getRteShippingService().findAddressById(addressBookId)
            }
            // No success callback is passed, so this view model does nothing more after a
            // successful delete.
            addDisposable(appModel.deleteAddress(DeleteAddressPojo(addressBookObj))
                    .observeOn(getMainScheduler())
                    .subscribeWith(
                            ApiSubscriber(this, null,
                                    ResultCallback<EvvidorException> {
                                        showMessage(it.appendServerMessage("Sorry, we are unable to delete this address, please contact support"))
                                    },
                                    true)) as Disposable
            )
        } catch (e: Exception) {
            // Catches failures raised while finding the address or building the request. Errors
            // from the network call itself go to the error callback above instead.
            Timber.e(EvvidorException("unable to delete address", e))
            showMessage("Sorry, we are unable to delete this address, error was sent to the team")
        }
    }
}
