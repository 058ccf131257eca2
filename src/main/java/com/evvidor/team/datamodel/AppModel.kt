package com.evvidor.team.datamodel

import android.app.Application
import com.a.a.a.a.a.a_2
import com.facebook.login.j
import com.evvidor.EvvidorException
import com.evvidor.team.MunchApplication
import com.evvidor.team.R
import com.evvidor.team.activity.review.ReviewObj
import com.evvidor.team.datamodel.menus.MenuAvailabilityData
import com.evvidor.team.datamodel.menus.MenuData
import com.evvidor.team.integrations.AppseeEvents
import com.evvidor.team.integrations.FirebaseEvents
import com.evvidor.team.integrations.SegmentEvents
import com.evvidor.team.network.ErrorHandler
import com.evvidor.team.network.WebRepository
import com.evvidor.team.persistence.models.PendingAction
import com.evvidor.team.pojo.AccountOverviewPojo
import com.evvidor.team.pojo.CartInfoPojo
import com.evvidor.team.pojo.CartSetAddressPojo
import com.evvidor.team.pojo.DeliveryAddressObj
import com.evvidor.team.pojo.FulfillmentSimplePojo
import com.evvidor.team.pojo.LoginPojo
import com.evvidor.team.pojo.NewAddressBookPojo
import com.evvidor.team.pojo.NewServiceAddressObjPojo
import com.evvidor.team.pojo.PlaceInfoPojo
import com.evvidor.team.pojo.ReviewPendingPojo
import com.evvidor.team.pojo.UpcomingDeliveriesPojo
import com.evvidor.team.pojo.UserEntitlementPojo
import com.evvidor.team.pojo.ZipServicesPojo
import com.evvidor.team.pojo.v7.MenuAvailabilityPojo
import com.evvidor.team.pojo.v7.MenuItemDetailPojo
import com.evvidor.team.pojo.v7.MenuItemPojo
import com.evvidor.team.pojo.v7.MenuPojo
import com.evvidor.team.rx.Schedulers
import com.evvidor.team.utility.AccountPreferences
import com.evvidor.team.utility.CartTracker
import com.evvidor.team.utility.PreferenceStore
import com.evvidor.team.utility.Tuple2
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import java.util.ArrayList
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class AppModel(val webRepository: WebRepository,
               val localStorage: PreferenceStore,
               application: Application) {

    val addressData: AddressData = AddressData.init(application)
    val mealServicesData: MealServicesData = MealServicesData.init(application)
    val pendingIds = ArrayList<String>()
    val cartData = CartData.instance
    private val fulfillmentData = FulfillmentData.instance
    /**
     * Starts with an empty value, so getMenuAvailability has something to return before the first
     * fetchMenuAvailability finishes.
     */
    private val menuAvailabilitySubject: BehaviorProcessor<a_2<MenuAvailabilityData>> = BehaviorProcessor.createDefault(a_2.a())
    private val menuData = MenuData(this)
    val disposables = CompositeDisposable()

    //user
    fun entitlement(): Flowable<UserEntitlementPojo> {
        // The "2" argument is sent exactly as written. The response is saved before it is emitted,
        // so stored entitlement and emitted entitlement match.
        return webRepository.service.getUserEntitlement("2")
                .a { userEntitlementPojo ->
                    localStorage.saveEntitlement(userEntitlementPojo).b { userEntitlementPojo }
                }
                .d(ErrorHandler.createRetryHandler())
                .subscribeOn(Schedulers.network())
                .a(Schedulers.mainThread())
                .a {
                    // Service names that are not listed here are ignored. An empty list leaves
                    // mealServicesData unchanged apart from the enrollments.
                    for (service in it.available_services) {
                        when (service) {
                            "rtc_shipping" -> {
                                // Shipping availability also marks the data as fetched. The other
                                // two services do not.
                                mealServicesData.setHasShipping()
                                mealServicesData.markFetched()
                            }
                            "sameday" -> mealServicesData.setHasSameday()
                            "rte_shipping" -> mealServicesData.markEnrolled()
                        }
                    }
                    // The banners and enrollments are applied on the main thread after the service
                    // flags.
                    menuData.promoBanners = it.banners
                    mealServicesData.setEnrollments(it.enrollments)
                }
    }

    fun accountOverview(): Flowable<AccountOverviewPojo> {
        return webRepository.service.getAccountOverview()
                .subscribeOn(Schedulers.network())
                .d(ErrorHandler.createRetryHandler())
                .a { accountOverviewPojo ->
                    AccountPreferences.saveOverviewData(accountOverviewPojo)
                }
    }

    //menu
    fun fetchMenuAvailability(): Flowable<MenuAvailabilityPojo> {
        return webRepository.service.getMenuAvailability()
                .d(ErrorHandler.createRetryHandler())
                .subscribeOn(Schedulers.network())
                .a { menuAvailabilityPojo ->
                    menuAvailabilitySubject.a_(a_2.a(MenuAvailabilityData(menuAvailabilityPojo)))
                }
    }

    fun fetchMenu(date: LocalDate, isForceFetch: Boolean): Flowable<a_2<MenuPojo>> {
        // This runs before every menu load, forced or not, so item-detail requests that
        // fetchItemDetails added to disposables are affected each time a menu is requested.
        disposables.c()
        // A forced fetch skips the per-date cache and always goes to the network.
        if (isForceFetch) return fetchMenuByDate(date)
        // A cached value for the date is passed on as it is; any other value sends a network fetch
        // for that date.
        return menuData.getMenuByDate(date).a {
            if (it.c()) {
                Flowable.b(it)
            } else {
                fetchMenuByDate(date)
            }
        }.subscribeOn(Schedulers.computation())
    }

    fun fetchMenuByDate(date: LocalDate): Flowable<a_2<MenuPojo>> {
        return webRepository.service.getMenuByDate(date.toString(DateTimeFormat.forPattern("yyyy-MM-dd")))
                .d(ErrorHandler.createRetryHandler())
                .c {
                    // After retries run out, the error becomes a MenuPojo built by fromError, so
                    // subscribers get a value instead of a terminated stream.
                    Flowable.b(MenuPojo.CREATOR.fromError(it))
                }
                .subscribeOn(Schedulers.network())
                .a {
                    // publish the fetched menu on the date's subject, creating the subject on first use
                    synchronized(menuData) {
                        if (menuData.map.containsKey(date)) {
                            menuData.map[date]!!.a_(a_2.a(it))
                        } else {
                            // The subject starts with an empty value, then gets the fetched menu
                            // straight away. Subscribers that attach later still get the latest
                            // menu.
                            val menuSubject = BehaviorProcessor.createDefault(a_2.a<MenuPojo>())
                            menuData.map[date] = menuSubject
                            menuSubject.a_(a_2.a(it))
                        }
                    }
                    // Callers get the date's shared stream rather than this single response, so
                    // later fetches for the same date reach them as well.
                    menuData.getMenuByDate(date)
                }
    }

    fun getMenuAvailabilityObservable(): Flowable<a_2<MenuAvailabilityData>> {
        return menuAvailabilitySubject
    }

    fun getMenuAvailability(): a_2<MenuAvailabilityData> {
        // This reads the current value synchronously. Until a fetch has published, it is the empty
        // default.
        return menuAvailabilitySubject.value
    }

    fun fetchItemDetails(item: MenuItemPojo) {
        disposables.a(webRepository.service.getMenuItem(item.id)
                .d(ErrorHandler.createRetryHandler())
                .subscribeOn(Schedulers.network())
                .a(Schedulers.mainThread())
                .a(FetchItemDetailsConsumer(this, item), FetchItemDetailsErrorConsumer(this, item)))
    }

    private class FetchItemDetailsConsumer(private val model: AppModel, private val item: MenuItemPojo) : Consumer<Any> {

        override fun accept(t: Any) {
            // The cast throws if the request emits anything other than MenuItemDetailPojo.
            val details = t as MenuItemDetailPojo
            item.provideDetails(details)
        }
    }

    private class FetchItemDetailsErrorConsumer(private val model: AppModel, private val item: MenuItemPojo) : Consumer<Any> {
        override fun accept(t: Any) {
            val error = t as Throwable
            val message = "unable to fetch menu details for: " + item.id
            // The failure is logged with the item id and goes no further. The item simply never
            // receives details.
            b.a.a_2.b(EvvidorException(message, error))
        }
    }

    //fulfillments
    fun fulfillmentTrack(): Flowable<FulfillmentSimplePojo> {
        return webRepository.service.getFulfillmentSimple()
                .subscribeOn(Schedulers.network())
                .d(ErrorHandler.createRetryHandler())
                .a(FulfillmentTrackConsumer(this))
    }

    private class FulfillmentTrackConsumer(private val model: AppModel) : Consumer<Any> {
        override fun accept(t: Any) {
            val pojo = t as FulfillmentSimplePojo
            val list = pojo.component2()
            if (list != null && list.size > 0) {
                // Only the first id in the list is kept, and it must be an Int or the cast throws.
                model.fulfillmentData.setFulfillmentId(list[0] as Int)
            } else {
                // -1 marks "no fulfillment" when the list is null or empty.
                model.fulfillmentData.setFulfillmentId(-1)
            }
        }
    }

    //cart
    fun fetchCart(): Flowable<CartInfoPojo> {
        return webRepository.service.getCart()
                .d(ErrorHandler.createRetryHandler())
                .subscribeOn(Schedulers.network())
                .a(Schedulers.mainThread())
                .a {
                    // The cart is taken from the third component of the response.
                    cartData.setCartData(it.component3())
                }
    }

    fun addItemToCart(itemId: Long, itemName: String, itemPrice: Double): Flowable<CartInfoPojo> {
        return localStorage.userToken
                .subscribeOn(Schedulers.network())
                .a { token ->
                    webRepository.service
                            .addItemToCart(itemId, "1", false)
                            .d(ErrorHandler.createRetryHandler())
                            .a {
                                // The results of these component calls are discarded.
                                it.component1()
                                it.component2()
                                it.component3()
                                it.component4()
                                it.component5()
                                CartTracker.trackItemAdded(itemId, itemName)
                                CartTracker.trackItemAddedWithPrice(itemId, itemName, itemPrice)
                                // itemCount is read before line 226 replaces the cart data, so it
                                // is the count before this add. Firebase is told only when the
                                // cart was empty.
                                if (cartData.itemCount <= 0) {
                                    token.a { FirebaseEvents.trackItemAdded(itemId) }
                                }
                                AppseeEvents.trackAddItem(itemId)
                            }
                            .subscribeOn(Schedulers.network())
                            .a(Schedulers.mainThread())
                            .a {
                                // The cart shown is replaced with the server's cart after the add,
                                // instead of being changed locally.
                                cartData.setCartData(it.component3())
                            }
                }
    }

    fun removeItemFromCart(cartItemId: Long): Flowable<CartInfoPojo> {
        return webRepository.service.removeItemFromCart(cartItemId, "1")
                .d(ErrorHandler.createRetryHandler())
                .subscribeOn(Schedulers.network())
                .a(Schedulers.mainThread())
                .a(RemoveItemFromCartConsumer(this))
    }

    private class RemoveItemFromCartConsumer(private val model: AppModel) : Consumer<Any> {
        override fun accept(t: Any) {
            val cartInfoPojo = t as CartInfoPojo
            val cart = cartInfoPojo.component3()
            model.cartData.setCartData(cart)
        }
    }

    fun setDeliveryAddress2(deliveryAddressObj: DeliveryAddressObj): Flowable<CartSetAddressPojo> {
        return webRepository.service.setDeliveryAddress(deliveryAddressObj)
                .d(ErrorHandler.createRetryHandler())
                .subscribeOn(Schedulers.network())
                .a(Schedulers.mainThread())
                .a {
                    // Setting the delivery address refreshes both the cart and the address book
                    // from one response.
                    cartData.setCartData(it.component3())
                    addressData.setAddressData(it.component2())
                }
    }

    //address
    fun deleteAddress(addressId: Int): Flowable<NewServiceAddressObjPojo> {
        return webRepository.service.deleteAddress(addressId)
                .d(ErrorHandler.createRetryHandler())
                .subscribeOn(Schedulers.network())
                .a(Schedulers.mainThread())
                .a(DeleteAddressConsumer(this))
    }

    private class DeleteAddressConsumer(private val model: AppModel) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(t: Any) {
            val pojo = t as NewServiceAddressObjPojo
            // The server's full address book replaces the local one after a delete. Update and add
            // do the same.
            model.addressData.setAddressData(pojo.address_book)
        }
    }

    fun updateAddress(addressId: Int, addressObj: NewAddressBookPojo): Flowable<NewServiceAddressObjPojo> {
        return webRepository.service.updateAddress(addressId, addressObj)
                .d(ErrorHandler.createRetryHandler())
                .subscribeOn(Schedulers.network())
                .a(Schedulers.mainThread())
                .a(UpdateAddressConsumer(this))
    }

    private class UpdateAddressConsumer(private val model: AppModel) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(t: Any) {
            val pojo = t as NewServiceAddressObjPojo
            model.addressData.setAddressData(pojo.address_book)
        }
    }

    fun addAddress(addressObj: NewAddressBookPojo): Flowable<NewServiceAddressObjPojo> {
        return webRepository.service.addAddress(addressObj)
                .d(ErrorHandler.createRetryHandler())
                .subscribeOn(Schedulers.network())
                .a(Schedulers.mainThread())
                .a(AddAddressConsumer(this))
    }

    private class AddAddressConsumer(private val model: AppModel) : Consumer<Any> {
        override fun accept(t: Any) {
            val pojo = t as NewServiceAddressObjPojo
            model.addressData.setAddressData(pojo.address_book)
        }
    }

    fun fetchAddressBook(): Flowable<NewServiceAddressObjPojo> {
        return webRepository.service.addressBook
                .d(ErrorHandler.createRetryHandler())
                .subscribeOn(Schedulers.network())
                .a(Schedulers.mainThread())
                .a {
                    // The address book is the response's first component.
                    addressData.setAddressData(it.component1())
                }
    }

    //google place
    fun fetchPlaceInfo(placeId: String): Flowable<PlaceInfoPojo> {
        // The server key is read from app resources on every call.
        return webRepository.getGoogleService()
                .getPlaceInfoById(placeId, MunchApplication.getAppContext().getString(R.string.google_api_server_key))
                .subscribeOn(Schedulers.network())
    }

    //Social
    fun socialLogin2(
            firstName: String,
            lastName: String,
            email: String,
            uid: String,
            provider: String,
            authToken: String): Flowable<Tuple2<LoginPojo, ZipServicesPojo>> {
        return commonLogin(webRepository.service.socialLogin(firstName, lastName, email, uid, provider, authToken))
    }

    fun commonLogin(login: Flowable<LoginPojo>): Flowable<Tuple2<LoginPojo, ZipServicesPojo>> {
        return login
                .subscribeOn(Schedulers.network())
                .a {
                    if (it.success) {
                        // The login is saved before the zip lookup, so the zip services request
                        // runs with the new session stored.
                        localStorage.saveLogin(it)
                                .a { getServicesByCookieZipCode() }
                                .b { zipService ->
                                    Tuple2(it, zipService)
                                }
                    } else {
                        // A failed login stores nothing, and the pair carries null for the zip
                        // services.
                        Flowable.b(Tuple2<LoginPojo, ZipServicesPojo>(it, null))
                    }
                }
    }

    fun observeLoginStatus(): Flowable<Boolean> {
        return localStorage.loginStatus().subscribeOn(Schedulers.computation())
    }

    //weekly plans
    fun callSkipOrder(type: String, shipmentId: Int): Flowable<UpcomingDeliveriesPojo> {
        return webRepository.service.skipShippingOrder(type, shipmentId)
                .d(ErrorHandler.createRetryHandler())
                .subscribeOn(Schedulers.network())
                .a {
                    // Tracking runs only after the skip request succeeds. Failed requests are not
                    // tracked.
                    SegmentEvents.trackWeeklySkipped(MunchApplication.getAppContext(), shipmentId)
                    FirebaseEvents.trackWeeklySkipped(shipmentId)
                }
    }

    fun callUnskipOrder(type: String, shipmentId: Int): Flowable<UpcomingDeliveriesPojo> {
        return webRepository.service.unskipShippingOrder(type, shipmentId)
                .d(ErrorHandler.createRetryHandler())
                .subscribeOn(Schedulers.network())
                .a {
                    // Tracking runs only after the unskip request succeeds. Failed requests are
                    // not tracked.
                    SegmentEvents.trackWeeklyUnskipped(MunchApplication.getAppContext(), shipmentId)
                    FirebaseEvents.trackWeeklyUnskipped(shipmentId)
                }
    }

    //service zone
    private fun getServicesByCookieZipCode(): Flowable<ZipServicesPojo> {
        // Services are looked up for the zip code stored in the cookie. The response is passed on
        // only after localStorage.zipCode() emits.
        return localStorage.cookieZipCode().a {
            webRepository.service.getZipServices(it)
                    .d(ErrorHandler.createRetryHandler())
                    .subscribeOn(Schedulers.network())
                    .a { servicesPojo ->
                        localStorage.zipCode().b { servicesPojo }
                    }
        }
    }

    //other
    fun logout(): Flowable<Boolean> {
        // These two calls run synchronously, before the stored session is logged out.
        j.a()
        j.b()
        // In-memory cart, address, fulfillment and service data are cleared only after the storage
        // logout emits, on the main thread.
        return localStorage.logout()
                .subscribeOn(Schedulers.io())
                .a(Schedulers.mainThread())
                .a {
                    cartData.clearCart()
                    addressData.clear()
                    fulfillmentData.reset()
                    mealServicesData.removeAll()
                }
    }

    fun sendReview(review: ReviewObj): Flowable<ReviewPendingPojo> {
        return webRepository.service.updateReview(review)
                .d(ErrorHandler.createRetryHandler())
                .subscribeOn(Schedulers.network())
                .a(Schedulers.mainThread())
                .a {
                    // The review counter is updated through the application instance's
                    // localStorage, not through this model's localStorage field.
                    val app = MunchApplication.getAppInstance()
                    app.localStorage.dishesReviewed()
                }
    }

    fun getPendingActions(): Flowable<List<PendingAction>> {
        return localStorage.pendingActions
                .subscribeOn(Schedulers.io())
    }

    fun saveReview(removeFirst: Boolean, review: ReviewObj): Flowable<Boolean> {
        // removeFirst is passed on unchanged to saveReview in localStorage.
        return localStorage.saveReview(removeFirst, review)
                .subscribeOn(Schedulers.io())
    }
}
