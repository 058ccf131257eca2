/*
 * Drives an address form screen. setIntent either loads a stored address for editing or prefills a
 * new one from saved contact data, and handleAddressRequest fills street, city, state and zip from
 * a place lookup. addAddress2 and updateAddress2 send the form to the server, and both lead into
 * subscribeToAddressSave. That method reads the service lists in AddressData to decide whether to
 * refresh the menu, move on or reject the address. Results reach the screen through the address
 * field and the three LiveData values, and every subscription is registered through addDisposable.
 */
package com.evvidor.team.activity.account.address

import android.arch.lifecycle.MutableLiveData
import android.content.Intent
import android.databinding.ObservableField
import android.location.Location

import timber.log.Timber

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.evvidor.EvvidorException
import com.evvidor.team.adapter.list.AddressPrediction
import com.evvidor.team.datamodel.AddressData
import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.pojo.AddAddressDataPojo
import com.evvidor.team.pojo.AddAddressPojo
import com.evvidor.team.pojo.CartSetAddressPojo
import com.evvidor.team.pojo.DeliveryAddressObj
import com.evvidor.team.pojo.DeliveryAddressObjData
import com.evvidor.team.pojo.NewAddressServicePojo
import com.evvidor.team.pojo.NewServiceAddressObjPojo
import com.evvidor.team.pojo.PlaceInfoPojo
import com.evvidor.team.pojo.UpdateAddressDataPojo
import com.evvidor.team.pojo.UpdateAddressPojo
import com.evvidor.team.pojo.v7.MenuAvailabilityPojo
import com.evvidor.team.rx.AppSchedulers
import com.evvidor.team.utility.Tuple2
import com.evvidor.team.viewmodel.ObservableViewModel

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class AddressActivityViewModel : ObservableViewModel() {
    /**
     * Read from the intent. It chooses which AddressData service list supplies an edited address,
     * and it is passed to AddAddressDataPojo when adding.
     */
    private var intentType: String? = null

    /**
     * Holds -1 when the intent carries no index, which sends setIntent down the new-address path.
     */
    private var addressIndex: Int? = null
    @JvmField val address: ObservableField<AddressModel> = ObservableField(AddressModel())

    val validationResult = MutableLiveData<AddressValidationModel>()
    /**
     * Receives 1 after a save has been handled, or once an edit-load failure is acknowledged.
     */
    val stepState = MutableLiveData<Int>()
    val addressResult = MutableLiveData<AddressModel>()

    /**
     * Compared against 1, 3 and 4 to choose the edit path and the branch taken after a save; it is
     * -1 when the extra is absent.
     */
    var intentFromFlag: Int? = null

    var searchBounds: LatLngBounds? = null

    /**
     * A null intent leaves every field untouched.
     */
    fun setIntent(intent: Intent?) {
        if (intent == null)
            return

        intentFromFlag = intent.getIntExtra("editaddressactivity:intent_from_flag", -1)
        intentType = intent.getStringExtra("editaddressactivity:intent_type") ?: ""

        addressIndex = intent.getIntExtra("editaddressactivity:address_index", -1)

        when {
            // Editing needs both conditions, so index 2 with flag 3 still prefills a new address.
            addressIndex != -1 && intentFromFlag == 1 -> {
                try {
                    val pojo = when (intentType) {
                        "sameday" -> AddressData.getSameDayService()?.addresses?.get(addressIndex!!)
                        "rtc_shipping" -> AddressData.getRtcShippingService()?.addresses?.get(addressIndex!!)
                        "rte_shipping" -> AddressData.getRteShippingService()?.addresses?.get(addressIndex!!)
                        else -> null
                    }

                    // An unknown intentType, a missing service or an absent list gives null here
                    // and the !! throws. An out-of-range index throws in get. All of these land in
                    // the catch below.
                    address.set(AddressModel(pojo!!))
                } catch (e: Exception) {
                    Timber.e(EvvidorException("unable to edit address", e))
                    showMessageWithAction("Sorry, we are unable to edit this address, error was sent to the team") {
                        stepState.value = 1
                    }
                }
            }
            else -> {
                // For a new address, the form is prefilled from stored user data: first name, last
                // name and phone.
                appModel?.let { appModel ->
                    addDisposable(appModel.localStorage.userContactInfo
                            .subscribeOn(AppSchedulers.getIoScheduler())
                            .observeOn(AppSchedulers.getMainScheduler())
                            .subscribe(
                                    Consumer {
                                        address.set(AddressModel().apply {
                                            this.phone = it.c
                                            this.lastName = it.b
                                            this.firstName = it.a
                                        })
                                    },
                                    Consumer {
                                        Timber.e(EvvidorException("error while reading user data"))
                                    }
                            ))
                }
            }
        }
    }

    fun setLocationBounds(location: Location?) {
        searchBounds =
            if (location != null)
                // Builds a box 0.1 degrees either side of the location, so latitude 40.0 and
                // longitude -100.0 give corners (39.9, -100.1) and (40.1, -99.9).
                LatLngBounds(
                    LatLng(location.latitude - 0.1, location.longitude - 0.1),
                    LatLng(location.latitude + 0.1, location.longitude + 0.1)
                )
            else
                LatLngBounds(LatLng(25.7311493, -122.3432305), LatLng(47.7296471, -80.2842951))
    }

    /**
     * The prediction's name text is the lookup key passed to fetchPlaceInfo. A response with no
     * result changes nothing.
     */
    fun handleAddressRequest(item: AddressPrediction) {
        appModel?.let { model ->
            addDisposable(model
                    .fetchPlaceInfo(item.name.toString())
                    .observeOn(AppSchedulers.getMainScheduler())
                    .subscribeWith(ApiSubscriber(this, ResultCallback { pojo: PlaceInfoPojo ->
                        pojo.result?.let { placeInfoModel ->

                            val newModel = AddressModel().apply {
                                // For each component, only the first matching type in this order
                                // counts. The street number is prepended and the route is appended
                                // after a space, so starting from an empty street, 12 and Main St
                                // give 12 Main St in either order.
                                placeInfoModel.address_components.forEach {
                                    if (it.types.contains("street_number")) {
                                        this.street = it.long_name.plus(this.street)
                                    } else if (it.types.contains("route")) {
                                        this.street = this.street.plus(" ").plus(it.long_name)
                                    } else if (it.types.contains("locality") && it.types.contains("political")) {
                                        // City and state also require the political type. State
                                        // keeps the short name, while city and zip keep the long
                                        // name.
                                        this.cityName = it.long_name
                                    } else if (it.types.contains("administrative_area_level_1") && it.types.contains("political")) {
                                        this.state = it.short_name
                                    } else if (it.types.contains("postal_code")) {
                                        this.zip = it.long_name
                                    }
                                }
                            }
                            // The parsed fields are merged into the form's current model rather
                            // than replacing it, while addressResult receives only the parsed
                            // model. Validation is reset to a fresh model.
                            address.set(AddressModel.applyAddressComponents(address.get(), newModel))
                            addressResult.value = newModel
                            validationResult.value = AddressValidationModel()
                        }
                    }, ResultCallback { _: Any? ->
                        Timber.e(EvvidorException("Unable to fetch address information from google"))
                        showMessage("Sorry, we are unable to fetch address information, please try again")
                    }, true)) as Disposable)
        }

    }

    internal fun addAddress2(address: AddressModel) {
        // The intent type decides how the request pojo is built.
        val pojo = AddAddressDataPojo.createAddAddressDataPojo(address, intentType)
        val request = AddAddressPojo(true, pojo)

        appModel?.let { model ->
            val addressSaveRequest = model.addAddress(request)
            subscribeToAddressSave(addressSaveRequest)
        }
    }

    internal fun updateAddress2(address: AddressModel) {
        val pojo = UpdateAddressDataPojo(
                address.id,
                address.firstName,
                address.lastName,
                if (address.businessAddress == true) address.companyName else "",
                address.phone,
                address.cityName,
                address.state,
                address.zip,
                address.deliveryInstructions,
                address.street,
                address.apartmentNumber)

        val request = UpdateAddressPojo(pojo)

        appModel?.let { model ->
            val addressSaveRequest = model.updateAddress(request)
            subscribeToAddressSave(addressSaveRequest)
        }
    }

    /**
     * Both add and update end here. The response body is not read; the next step is decided from
     * the service lists in AddressData.
     */
    private fun subscribeToAddressSave(addressSaveRequest: Flowable<NewServiceAddressObjPojo>) {
        addDisposable(addressSaveRequest
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(this, ResultCallback {
                    appModel?.let {
                        val sameDay = AddressData.getSameDayService()
                        val rtcShipping = AddressData.getRtcShippingService()
                        val rteShipping = AddressData.getRteShippingService()

                        // Same-day addresses refresh the menu first; shipping addresses go straight on to step one
                        if (intentFromFlag != 4 && sameDay != null && sameDay.addresses?.isEmpty() == false) {
                            getMenuForTodayAndUpdateCartIfNotEmpty(sameDay)
                        } else if ((intentFromFlag == 4 || intentFromFlag == 3 || intentFromFlag == 1) && rtcShipping != null && rtcShipping.addresses?.isEmpty() == false) {
                            goToStepOne()
                        } else if (rteShipping != null && rteShipping.addresses?.isEmpty() == false) {
                            goToStepOne()
                        } else {
                            this.showMessage("Sorry, this address is not serviceable. Please use other address")
                        }
                    }
                }, ResultCallback {
                    val exception = it as EvvidorException
                    // Appends the server's message to the fallback text.
                    showMessage(exception.appendServerMessage("Sorry, we are unable to save address"))
                }, true)) as Disposable)
    }

    private fun getMenuForTodayAndUpdateCartIfNotEmpty(address: NewAddressServicePojo?) {
        // Only the address marked default is used. If there is none, addressPojo is null and
        // setting the delivery address is skipped.
        val addressPojo = address?.addresses?.firstOrNull { it.default }

        val processing =
                if (addressPojo != null && appModel!!.cartData.itemCount > 0) {
                    Flowable.zip(appModel!!.setDeliveryAddress2(DeliveryAddressObj(DeliveryAddressObjData(addressPojo.id))),
                            appModel!!.fetchMenuAvailability(),
                            BiFunction<CartSetAddressPojo, MenuAvailabilityPojo, Tuple2<CartSetAddressPojo, MenuAvailabilityPojo>> { t1, t2 -> Tuple2(t1, t2) })!!
                            .map { it.b }
                } else {
                    appModel!!.fetchMenuAvailability()
                }

        // The menu is fetched for the first available day that availability reports. The screen
        // moves to step one only after that menu arrives.
        val updateCartFlow = processing
                .flatMap { menuAvailabilityPojo -> appModel!!.fetchMenuByDate(menuAvailabilityPojo.firstAvailableDay) }
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(this, ResultCallback {
                    goToStepOne()
                }, ResultCallback {
                    // Retrying reruns the whole method with the same service, including the
                    // delivery-address call.
                    showMessageWithAction("Sorry we are unable to refresh menu for this address, click ok to try again") { getMenuForTodayAndUpdateCartIfNotEmpty(address) }
                }, true)) as Disposable

        addDisposable(updateCartFlow)
    }

    private fun goToStepOne() {
        stepState.value = 1
    }
}
