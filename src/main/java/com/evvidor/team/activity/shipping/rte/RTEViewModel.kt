/*
 * Holds the state of the ready-to-eat weekly wizard and of the swap screen as live data that the
 * activity and its fragments observe. onReady opens the preferences step and loads the shipping
 * options. A served zipcode and a chosen day gate the move to the dishes step, where
 * loadWeeklyItems fills menuState and quantity changes keep selectedDishCount in step. advanceStep
 * checks each step's input before moving wizardStep on, and on the summary step sendOrder builds
 * the order from the options, the picked dishes and the address form. The swap flow reuses
 * menuState through loadSwapAlternatives and sendSwapUpdate.
 */
package com.evvidor.team.activity.shipping.rte

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.location.Location
import com.evvidor.EvvidorException
import com.evvidor.team.MunchApplication
import com.evvidor.team.R
import com.evvidor.team.activity.account.address.AddressModel
import com.evvidor.team.activity.account.address.AddressValidationModel
import com.evvidor.team.activity.shipping.WeeklyType
import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.network.ErrorHandler
import com.evvidor.team.pojo.MealPlanPojoRte
import com.evvidor.team.pojo.MenuItem
import com.evvidor.team.pojo.OnboardingContextPojoRte
import com.evvidor.team.pojo.PaymentPojo
import com.evvidor.team.pojo.PhotosPojo
import com.evvidor.team.pojo.PlaceInfoPojo
import com.evvidor.team.pojo.RTEDishesPojo
import com.evvidor.team.pojo.RteAddressPojo
import com.evvidor.team.pojo.SelectionsPojo
import com.evvidor.team.pojo.ShippingBoxDay
import com.evvidor.team.pojo.ShippingItemPojo
import com.evvidor.team.pojo.ShippingOptionsPojo
import com.evvidor.team.pojo.ShippingOrderObjRte
import com.evvidor.team.pojo.SwapSelectionPojo
import com.evvidor.team.pojo.UpcomingDeliveriesPojo
import com.evvidor.team.pojo.v7.ImagesPojo
import com.evvidor.team.pojo.v7.MenuItemPojo
import com.evvidor.team.pojo.v7.PricePojo
import com.evvidor.team.pojo.v7.PriceTotalPojo
import com.evvidor.team.rx.AppSchedulers
import com.evvidor.team.utility.ShippingServices
import com.evvidor.team.utility.Tuple2
import com.evvidor.team.viewmodel.ObservableViewModel
import com.evvidor.team.views.wizzard.WizardStepData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import io.reactivex.Flowable
import timber.log.Timber

/**
 * State of the RTE weekly wizard (and of the RTE swap screen), shared by the activity and all of
 * its step fragments: zip check, delivery day, dish selection, address, payments and the step
 * that is showing.
 */
class RTEViewModel : ObservableViewModel() {

    /**
     * The first four values line up with steps(0) to steps(3) below. YAY follows a placed order
     * and ABORT a saved swap.
     */
    enum class WeeklyWizardSteps { PREFERENCES, DISH, CHECKOUT, SUMMARY, YAY, ABORT, MEAL_PLAN }

    val wizardStep = MutableLiveData<WeeklyWizardSteps>()
    /**
     * a is the zipcode, b whether RTE is served there.
     */
    val zipCheck = MutableLiveData<Tuple2<String, Boolean>>()
    /**
     * Set when a step's input is incomplete or when an order or a swap fails.
     */
    val errorMessage = MutableLiveData<String>()
    val deliveryDate = MutableLiveData<ShippingBoxDay>()
    val menuState = MutableLiveData<RTEDayItems>()
    /**
     * Sum of cartQty over menuState's items; it is reset to 0 whenever a new dish list loads.
     */
    val selectedDishCount = MutableLiveData<Int>()
    val shippingOptions = MutableLiveData<ShippingOptionsPojo>()
    val address = MutableLiveData<AddressModel>()
    val addressValidation = MutableLiveData<AddressValidationModel>()
    val payments = MutableLiveData<List<PaymentPojo>>()

    /**
     * Built once at construction; each list marks its own step as current and the earlier steps as
     * done.
     */
    val preferencesSteps = steps(0)
    val dishSteps = steps(1)
    val checkoutSteps = steps(2)
    val summarySteps = steps(3)

    /**
     * The dishes being swapped on the swap screen.
     */
    var selections: List<SelectionsPojo> = ArrayList()
    var mapBounds: LatLngBounds? = null

    /**
     * The checkout form; its fields are bound two ways to the address inputs.
     */
    @JvmField val addressForm = AddressForm()

    /**
     * Starts with an empty AddressModel, so get() is non-null until something sets null;
     * placeResult and update are a plain get and set.
     */
    class AddressForm : ObservableField<AddressModel>(AddressModel()) {
        fun placeResult(): AddressModel? = get()

        fun update(model: AddressModel) = set(model)
    }

    /**
     * Starts on the preferences step and loads the RTE shipping options (days, box sizes,
     * preferences).
     */
    override fun onReady() {
        // Set before the options arrive, so the first step shows while the request is still
        // pending.
        wizardStep.value = WeeklyWizardSteps.PREFERENCES
        addDisposable(appModel.webRepository.evvidorService.getRteShippingOptions()
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(this, ResultCallback<ShippingOptionsPojo> {
                    shippingOptions.value = it
                }, ResultCallback {
                    showMessage(it.appendServerMessage("Sorry, we are unable to load the delivery options"))
                }, true)))
    }

    /**
     * Moves on from the step showing once its input is complete; otherwise reports what is
     * missing.
     */
    fun advanceStep() {
        when (wizardStep.value) {
            WeeklyWizardSteps.PREFERENCES -> {
                // A null zipCheck (no check has run) and a false answer both fail this test. The
                // zipcode error takes precedence over a missing day.
                if (zipCheck.value?.b != true) {
                    errorMessage.value = "Please enter a zipcode we deliver to"
                } else if (deliveryDate.value == null) {
                    errorMessage.value = "Please select a delivery day"
                } else {
                    wizardStep.value = WeeklyWizardSteps.DISH
                }
            }
            WeeklyWizardSteps.DISH -> {
                // The minimum is the servings of the size with the fewest entrees; with no options
                // loaded it is 0 and any count passes. E.g. sizes with 4 and 6 entrees serving 4
                // and 6 require at least 4 dishes.
                val smallestBox = shippingOptions.value?.shipping_options?.sizes?.minByOrNull { it.entrees }?.servings ?: 0
                if ((selectedDishCount.value ?: 0) < smallestBox) {
                    errorMessage.value = "Please select minimum $smallestBox dishes"
                } else {
                    wizardStep.value = WeeklyWizardSteps.CHECKOUT
                }
            }
            WeeklyWizardSteps.CHECKOUT -> {
                // The validation is published even when it fails, so the form can flag empty
                // fields. A missing default payment blocks the move without any message.
                val validation = validateAddress(addressForm.get())
                addressValidation.value = validation
                if (validation.isValid && payments.value?.any { it.is_default } == true) {
                    wizardStep.value = WeeklyWizardSteps.SUMMARY
                }
            }
            // The step stays on SUMMARY until sendOrder succeeds and moves it to YAY.
            WeeklyWizardSteps.SUMMARY -> sendOrder()
            else -> Unit
        }
    }

    /**
     * Loads the dishes delivered on the given weekday; every dish starts unselected.
     */
    fun loadWeeklyItems(weekday: Int) {
        addDisposable(appModel.webRepository.evvidorService.getRTEWeeklyItems(weekday)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(this, ResultCallback<RTEDishesPojo> {
                    // Tags the list with whichever delivery date is selected when the response
                    // arrives.
                    menuState.value = RTEDayItems(deliveryDate.value, it.menu_items.map { item -> toMenuItem(item) })
                    selectedDishCount.value = 0
                }, ResultCallback {
                    showMessage(it.appendServerMessage("Sorry, we are unable to load the dishes"))
                }, true)))
    }

    fun incrementCartQty(id: Long) {
        // The item is changed in place, so menuState emits nothing; observers learn of the change
        // through selectedDishCount.
        menuState.value?.items?.find { it.id == id }?.let { it.cartQty++ }
        updateSelectedCount()
    }

    fun decrementCartQty(id: Long) {
        // Unknown ids and quantities already at zero are left alone, so a count never goes
        // negative.
        menuState.value?.items?.find { it.id == id && it.cartQty > 0 }?.let { it.cartQty-- }
        updateSelectedCount()
    }

    /**
     * Price of the selected dishes: each dish's price times its quantity.
     */
    fun getSelectedPrice(): Double {
        var total = 0.0
        // Dishes without a price add nothing, and with no menu loaded the total is 0.0. E.g. one
        // dish priced 12.50 at quantity 2 adds 25.0.
        menuState.value?.items?.forEach { item ->
            item.price?.total?.let { total += it.toDouble() * item.cartQty }
        }
        return total
    }

    /**
     * Fills in city and state for the zipcode through Google's geocoder.
     */
    fun lookupZipCode(zipcode: String) {
        addDisposable(appModel.webRepository.getGoogleService()
                .getPlaceInfoByZipCode(zipcode, MunchApplication.getAppContext().getString(R.string.google_api_server_key))
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(this, ResultCallback<PlaceInfoPojo> {
                    // The geocoded address is kept apart from the form; sendOrder uses it only to
                    // fill a blank city or state.
                    address.value = AddressModel.fromPlaceInfo(it)
                }, ResultCallback {
                    // A failed lookup is only logged, and the form keeps what the user typed.
                    Timber.e(EvvidorException("unable to look up zipcode $zipcode", it))
                }, false)))
    }

    /**
     * Asks the server whether RTE is delivered to the zipcode; the answer replaces zipCheck.
     */
    fun validateZipcode(zipcode: String) {
        addDisposable(ShippingServices.observeWeeklyTypeSupport(zipcode, WeeklyType.RTE)
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(this, ResultCallback<Boolean> {
                    // Stored together with the zipcode it answers, so sendOrder later sends
                    // exactly the zipcode that was checked.
                    zipCheck.value = Tuple2(zipcode, it)
                }, ResultCallback {
                    showMessage(it.appendServerMessage("Sorry, we are unable to validate this zipcode"))
                }, true)))
    }

    /**
     * A box 0.2 degrees wide on each axis around the device, or the whole US without a location.
     */
    fun updateMapBounds(location: Location?) {
        // E.g. a device at 40.0, -74.0 gets corners at 39.9, -74.1 and 40.1, -73.9.
        mapBounds = if (location != null)
            LatLngBounds(
                    LatLng(location.latitude - 0.1, location.longitude - 0.1),
                    LatLng(location.latitude + 0.1, location.longitude + 0.1))
        else
            LatLngBounds(LatLng(25.7311493, -122.3432305), LatLng(47.7296471, -80.2842951))
    }

    /**
     * Loads the dishes that can replace the given selections; none is chosen at first.
     */
    fun loadSwapAlternatives(selections: List<SelectionsPojo>) {
        // Stored before the request, so selections is set even if loading fails.
        this.selections = selections
        addDisposable(swapAlternatives("rte_shipping", Flowable.fromIterable(selections).map { it.selection!!.selection_id })
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(this, ResultCallback<List<ShippingItemPojo>> {
                    // No delivery date applies to a swap, so the list is stored with a null date
                    // and the counter starts at 0.
                    menuState.value = RTEDayItems(null, it.map { item -> toMenuItem(item) })
                    selectedDishCount.value = 0
                }, ResultCallback {
                    showMessage(it.appendServerMessage("Sorry, we are unable to load the dishes"))
                }, true)))
    }

    /**
     * Sends the swap; once it is saved the swap screen closes.
     */
    fun sendSwapUpdate(swap: SwapSelectionPojo) {
        addDisposable(appModel.webRepository.evvidorService.updateSwapItem("rte_shipping", swap)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(this, ResultCallback<UpcomingDeliveriesPojo> {
                    wizardStep.value = WeeklyWizardSteps.ABORT
                }, ResultCallback {
                    // A failed swap goes to errorMessage rather than showMessage, and the step is
                    // left unchanged.
                    errorMessage.value = it.appendServerMessage("Sorry, we are unable to swap these dishes")
                }, true)))
    }

    private fun updateSelectedCount() {
        // 0 when no menu has loaded.
        selectedDishCount.value = menuState.value?.items?.sumOf { it.cartQty } ?: 0
    }

    private fun validateAddress(form: AddressModel?): AddressValidationModel {
        // Each flag is true when that field holds text other than whitespace; a null form marks
        // all four invalid.
        return AddressValidationModel(
                street = !form?.street.isNullOrBlank(),
                firstName = !form?.firstName.isNullOrBlank(),
                lastName = !form?.lastName.isNullOrBlank(),
                phone = !form?.phone.isNullOrBlank())
    }

    /**
     * Places the weekly plan: the box that fits the selected dishes, the delivery weekday, the
     * dishes with their quantities and the checkout address.
     */
    private fun sendOrder() {
        val options = shippingOptions.value?.shipping_options
        val count = selectedDishCount.value ?: 0
        // Sizes are sorted by entrees, then the largest one whose servings fit the count is taken,
        // else the first. E.g. with servings 4, 6 and 8, picking 7 dishes chooses 6; with 3 dishes
        // none fits and the first is used.
        val sizes = options?.sizes?.sortedBy { it.entrees }.orEmpty()
        val box = sizes.lastOrNull { it.servings <= count } ?: sizes.firstOrNull()
        val selections = HashMap<Long, Int>()
        // Only picked dishes go in, keyed by id, each with its quantity.
        menuState.value?.items?.filter { it.cartQty > 0 }?.forEach { selections[it.id!!] = it.cartQty }
        val form = addressForm.get() ?: AddressModel()
        val located = address.value
        val zipcode = zipCheck.value?.a ?: ""
        // City and state come from the form, or else from the geocoded address. Zip comes from the
        // form, or else from the checked zipcode. E.g. a form with a blank city and zip sends the
        // geocoded city and the zipcode held in zipCheck. Weekday is 0 when no day was chosen.
        val order = ShippingOrderObjRte(OnboardingContextPojoRte(
                zipcode,
                MealPlanPojoRte(box?.name, deliveryDate.value?.weekday ?: 0,
                        options?.meal_plan_preferences ?: mutableListOf(), selections),
                RteAddressPojo(form.firstName, form.lastName, form.street, form.apartmentNumber, form.phone,
                        if (form.cityName.isNullOrEmpty()) located?.cityName else form.cityName,
                        if (form.state.isNullOrEmpty()) located?.state else form.state,
                        if (form.zip.isNullOrEmpty()) zipcode else form.zip)))

        addDisposable(appModel.webRepository.evvidorService.sendRTEOrder(order)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(ApiSubscriber(this, ResultCallback<Any> {
                    // Success moves to YAY whatever the response body holds.
                    wizardStep.value = WeeklyWizardSteps.YAY
                }, ResultCallback {
                    errorMessage.value = it.appendServerMessage("Sorry, we are unable to place your order")
                }, true)))
    }

    private fun steps(current: Int): List<WizardStepData> {
        // Step numbers are 1-based strings; e.g. steps(2) makes "3" Checkout current, marks
        // Preferences and Dishes done and leaves Summary as neither.
        return listOf("Preferences", "Dishes", "Checkout", "Summary").mapIndexed { index, title ->
            WizardStepData((index + 1).toString(), title, index == current, index < current)
        }
    }

    /**
     * swapAlternatives sends one request per selection id, in order, through concatMap, with each
     * id sent as a string. It flattens the answers and keeps the first dish for each id. toList
     * emits only after every request finishes, so a single failure fails the whole list. E.g.
     * answers [A, B] and [B, C] give [A, B, C].
     */
    companion object {
        /** The dishes of the service that can replace any of the selections, each once. */
        internal fun swapAlternatives(type: String, selectionIds: Flowable<out Any>): Flowable<List<ShippingItemPojo>> =
                selectionIds
                        .concatMap { MunchApplication.getInstance().webRepository.evvidorService.getSwapAlternatives(type, it.toString()) }
                        .flatMapIterable { it }
                        .distinct { it.id }
                        .toList()
                        .toFlowable()

        /**
         * Both overloads map the same fields: the id widens to Long and url becomes slug.
         */
        private fun toMenuItem(item: MenuItem): MenuItemPojo {
            return MenuItemPojo(available_on = item.available_on, feeds = item.feeds, id = item.id.toLong(),
                    images = images(item.photos), is_recently_added = item.is_recently_added, is_spicy = item.is_spicy,
                    name = item.name, price = price(item.price), slug = item.url, qty_remaining = item.qty_remaining,
                    dietary_preferences = item.dietary_preferences)
        }

        /**
         * The dish as the daily menu cards show it; the RTC swap screen uses it too.
         */
        internal fun toMenuItem(item: ShippingItemPojo): MenuItemPojo {
            return MenuItemPojo(available_on = item.available_on, feeds = item.feeds, id = item.id.toLong(),
                    images = images(item.photos), is_recently_added = item.is_recently_added, is_spicy = item.is_spicy,
                    name = item.name, price = price(item.price), slug = item.url, qty_remaining = item.qty_remaining,
                    dietary_preferences = item.dietary_preferences)
        }

        private fun images(photos: PhotosPojo?): ImagesPojo? {
            // Only the three retina square sizes are carried over; null photos give null images.
            return photos?.let { ImagesPojo(it.menu_square__retina, it.menu_square_detail__retina, it.menu_square_detail_large__retina) }
        }

        private fun price(price: com.evvidor.team.pojo.PricePojo?): PricePojo? {
            // The display text joins dollars and cents with a dollar sign and a dot, e.g. 12 and
            // 50 give "$12.50". The raw numbers go into the total.
            return price?.let { PricePojo("$" + it.dollars + "." + it.cents, PriceTotalPojo(it.dollars, it.cents)) }
        }
    }
}
