/*
 * Wraps the app's web service and local preference calls in RxJava Flowables and copies each
 * response into shared in-memory holders for cart, addresses, fulfillment, meal services and
 * menus. Network calls subscribe on the pool scheduler, and most move delivery to the main
 * scheduler before updating shared state. These updates sit in doOnNext, so they happen only for
 * values that reach a subscriber of the returned Flowable. Menus are cached per date as
 * BehaviorProcessors inside menuData, and menu availability has its own BehaviorProcessor. The
 * disposables container holds item-detail requests, and fetchMenu clears it.
 */
package com.evvidor.team.datamodel

import android.app.Application
import com.facebook.login.LoginManager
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
import com.evvidor.team.pojo.PromoBannerPojo
import com.evvidor.team.pojo.ReviewPendingPojo
import com.evvidor.team.pojo.ReviewSimplePojo
import com.evvidor.team.pojo.UpcomingDeliveriesPojo
import com.evvidor.team.pojo.UserEntitlementPojo
import com.evvidor.team.pojo.ZipServicesPojo
import com.evvidor.team.pojo.v7.MenuAvailabilityPojo
import com.evvidor.team.pojo.v7.MenuItemDetailPojo
import com.evvidor.team.pojo.v7.MenuItemPojo
import com.evvidor.team.pojo.v7.MenuPojo
import com.evvidor.team.rx.AppSchedulers
import com.evvidor.team.utility.AccountPreferences
import com.evvidor.team.utility.AnalyticsTracker
import com.evvidor.team.pojo.AddAddressPojo
import com.evvidor.team.pojo.DeleteAddressPojo
import com.evvidor.team.pojo.UpdateAddressPojo
import com.evvidor.team.utility.PreferenceStore
import com.evvidor.team.utility.Tuple2
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import java.util.ArrayList
import java.util.Optional
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

/**
 * Callers must subscribe to the returned Flowables themselves, except fetchItemDetails, which
 * subscribes internally.
 */
class AppModel(@JvmField val webRepository: WebRepository,
               @JvmField val localStorage: PreferenceStore,
               application: Application) {

    @JvmField val addressData: AddressData = AddressData.init(application)
    @JvmField val mealServicesData: MealServicesData = MealServicesData.init(application)
    @JvmField val pendingIds = ArrayList<String>()
    @JvmField val cartData = CartData.getInstance()
    private val fulfillmentData = FulfillmentData.getInstance()
    /**
     * Because it is created with Optional.empty(), getValue() returns a non-null Optional even
     * before the first availability fetch. It replays the latest value to each new subscriber.
     */
    private val menuAvailabilitySubject: BehaviorProcessor<Optional<MenuAvailabilityData>> = BehaviorProcessor.createDefault(Optional.empty())
    /**
     * Receives this model and holds the per-date menu processors and the promo banner list read by
     * getPromoBanners.
     */
    private val menuData = MenuData(this)
    /**
     * Holds only the subscriptions made by fetchItemDetails. fetchMenu clears it, which disposes
     * any detail requests still running.
     */
    @JvmField val disposables = CompositeDisposable()

    //user
    fun entitlement(): Flowable<UserEntitlementPojo> {
        // flatMap waits for saveEntitlements to emit before passing the pojo on. If the save emits
        // nothing, nothing reaches the doOnNext below.
        return webRepository.evvidorService.getUserEntitlement("2")
                .flatMap { userEntitlementPojo ->
                    localStorage.saveEntitlements(userEntitlementPojo).map { userEntitlementPojo }
                }
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .doOnNext {
                    // Runs on the main scheduler after observeOn. Service strings that match no
                    // branch are ignored.
                    for (service in it.available_services) {
                        when (service) {
                            "rtc_shipping" -> {
                                // Only "rtc_shipping" also calls markFetched.
                                mealServicesData.setHasShipping()
                                mealServicesData.markFetched()
                            }
                            "sameday" -> mealServicesData.setHasSameday()
                            "rte_shipping" -> mealServicesData.markEnrolled()
                        }
                    }
                    // Replaces the previous banners with a mutable copy of this response's list.
                    menuData.promoBanners = it.banners.toMutableList()
                    mealServicesData.setEnrollments(it.enrollments)
                }
    }

    /**
     * There is no observeOn, so saveOverview runs on whatever thread delivers the response after
     * any retries.
     */
    fun accountOverview(): Flowable<AccountOverviewPojo> {
        return webRepository.evvidorService.getAccountOverview()
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .retryWhen(ErrorHandler.createRetryHandler())
                .doOnNext { accountOverviewPojo ->
                    AccountPreferences.saveOverview(accountOverviewPojo)
                }
    }

    //menu
    fun fetchMenuAvailability(): Flowable<MenuAvailabilityPojo> {
        // Each fetched availability is wrapped and pushed to menuAvailabilitySubject, so
        // subscribers of getMenuAvailabilityObservable and later getMenuAvailability calls see it.
        return webRepository.evvidorService.getMenuAvailability()
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .doOnNext { menuAvailabilityPojo ->
                    menuAvailabilitySubject.onNext(Optional.of(MenuAvailabilityData(menuAvailabilityPojo)))
                }
    }

    fun fetchMenu(date: LocalDate, isForceFetch: Boolean): Flowable<Optional<MenuPojo>> {
        // Clearing first disposes item-detail requests started for the previously shown menu.
        disposables.clear()
        // A forced fetch skips menuData's cache and goes straight to the network.
        if (isForceFetch) return fetchMenuByDate(date)
        // If menuData's stream for the date emits an empty Optional, a network fetch runs for that
        // emission. A present value is passed through unchanged.
        return menuData.getMenu(date).flatMap {
            if (it.isPresent) {
                Flowable.just(it)
            } else {
                fetchMenuByDate(date)
            }
        }.subscribeOn(AppSchedulers.getComputationScheduler())
    }

    fun fetchMenuByDate(date: LocalDate): Flowable<Optional<MenuPojo>> {
        // The date is sent in yyyy-MM-dd form.
        return webRepository.evvidorService.getMenuByDate(date.toString(DateTimeFormat.forPattern("yyyy-MM-dd")))
                .retryWhen(ErrorHandler.createRetryHandler())
                .onErrorResumeNext(io.reactivex.functions.Function {
                    Flowable.just(MenuPojo.CREATOR.fromError(it))
                })
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .flatMap {
                    // publish the fetched menu on the date's subject, creating the subject on first use
                    synchronized(menuData) {
                        // Holding the lock on menuData makes the containsKey check and the put one
                        // step. Two concurrent fetches for the same date therefore cannot each
                        // install their own processor.
                        if (menuData.processorsByDate.containsKey(date)) {
                            menuData.processorsByDate[date]!!.onNext(Optional.of(it))
                        } else {
                            // The processor starts empty and immediately receives the fetched
                            // menu, so any later subscriber gets the fetched value.
                            val menuSubject = BehaviorProcessor.createDefault(Optional.empty<MenuPojo>())
                            menuData.processorsByDate[date] = menuSubject
                            menuSubject.onNext(Optional.of(it))
                        }
                    }
                    // Returns menuData's stream for the date rather than the single fetched value.
                    menuData.getMenu(date)
                }
    }

    /**
     * Exposes the processor itself, typed as a Flowable. A new subscriber first receives the
     * latest availability, or empty.
     */
    fun getMenuAvailabilityObservable(): Flowable<Optional<MenuAvailabilityData>> {
        return menuAvailabilitySubject
    }

    fun getMenuAvailability(): Optional<MenuAvailabilityData> {
        // The !! holds because the processor was created with a default value.
        return menuAvailabilitySubject.getValue()!!
    }

    fun getPromoBanners(): List<PromoBannerPojo> {
        return menuData.promoBanners
    }

    fun fetchItemDetails(item: MenuItemPojo) {
        // Throws immediately if the item has no id. The subscription is added to disposables so a
        // later fetchMenu call can cancel it.
        disposables.add(webRepository.evvidorService.getMenuItemDetailsById(item.id!!)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribe(FetchItemDetailsConsumer(this, item), FetchItemDetailsErrorConsumer(this, item)))
    }

    /**
     * Casts the response to MenuItemDetailPojo and attaches it to the same item object that was
     * passed to fetchItemDetails.
     */
    private class FetchItemDetailsConsumer(private val model: AppModel, private val item: MenuItemPojo) : Consumer<Any> {

        override fun accept(t: Any) {
            val details = t as MenuItemDetailPojo
            item.provideDetails(details)
        }
    }

    /**
     * Logs the failure with the item id. The item keeps whatever details it already had.
     */
    private class FetchItemDetailsErrorConsumer(private val model: AppModel, private val item: MenuItemPojo) : Consumer<Any> {
        override fun accept(t: Any) {
            val error = t as Throwable
            val message = "unable to fetch menu details for: " + item.id
            Timber.e(EvvidorException(message, error))
        }
    }

    //fulfillments
    fun fulfillmentTrack(): Flowable<FulfillmentSimplePojo> {
        // There is no observeOn, so FulfillmentTrackConsumer runs off the main thread.
        return webRepository.evvidorService.getFulfillmentTrack()
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .retryWhen(ErrorHandler.createRetryHandler())
                .doOnNext(FulfillmentTrackConsumer(this))
    }

    /**
     * Stores the first element of the response's second component as the fulfillment id, and
     * stores -1 when that list is null or empty. For example, a list of 42 and 7 stores 42. The
     * cast throws if that element is not an Int.
     */
    class FulfillmentTrackConsumer(private val model: AppModel) : Consumer<Any> {
        override fun accept(t: Any) {
            val pojo = t as FulfillmentSimplePojo
            val list = pojo.component2()
            if (list != null && list.size > 0) {
                model.fulfillmentData.setFulfillmentId(list[0] as Int)
            } else {
                model.fulfillmentData.setFulfillmentId(-1)
            }
        }
    }

    //cart
    fun fetchCart(): Flowable<CartInfoPojo> {
        // Replaces cartData's cart with the response's third component on the main thread.
        return webRepository.evvidorService.getCart()
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .doOnNext {
                    cartData.setCart(it.component3())
                }
    }

    fun addItemToCart(itemId: Long, itemName: String, itemPrice: Double): Flowable<CartInfoPojo> {
        // Reads the stored identity token first. The add request is sent once for each token
        // emission.
        return localStorage.identityToken
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .flatMap { token ->
                    webRepository.evvidorService
                            .addItemToCart(itemId, "1", false)
                            .retryWhen(ErrorHandler.createRetryHandler())
                            .doOnNext {
                                it.component1()
                                it.component2()
                                it.component3()
                                it.component4()
                                it.component5()
                                // This first doOnNext runs before observeOn, so the analytics
                                // calls run on the pool thread.
                                AnalyticsTracker.trackAddedProduct(itemId, itemName)
                                AnalyticsTracker.logAddToCart2(itemId, itemName, itemPrice)
                                // itemCount is read before setCart below, so it reflects the cart
                                // before this add. With a count of 0 the Firebase event is sent if
                                // a token is present. With a count of 2 it is skipped.
                                if (cartData.itemCount <= 0) {
                                    token.ifPresent { FirebaseEvents.trackItemAdded(itemId) }
                                }
                                AppseeEvents.trackAddItem(itemId)
                            }
                            .subscribeOn(AppSchedulers.getPoolScheduler())
                            .observeOn(AppSchedulers.getMainScheduler())
                            .doOnNext {
                                // Runs on the main thread, after the analytics block above.
                                cartData.setCart(it.component3())
                            }
                }
    }

    fun removeItemFromCart(cartItemId: Long, qty: Int): Flowable<CartInfoPojo> {
        // The quantity is sent as its decimal string, so 3 is sent as "3".
        return webRepository.evvidorService.removeItemFromCart(cartItemId, qty.toString())
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .doOnNext(RemoveItemFromCartConsumer(this))
    }

    private class RemoveItemFromCartConsumer(private val model: AppModel) : Consumer<Any> {
        override fun accept(t: Any) {
            val cartInfoPojo = t as CartInfoPojo
            val cart = cartInfoPojo.component3()
            model.cartData.setCart(cart)
        }
    }

    fun setDeliveryAddress2(deliveryAddressObj: DeliveryAddressObj): Flowable<CartSetAddressPojo> {
        return webRepository.evvidorService.setDeliveryAddress(deliveryAddressObj)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .doOnNext {
                    // One response refreshes both the cart and the address book.
                    cartData.setCart(it.component3())
                    addressData.setAddressBook(it.component2())
                }
    }

    //address
    fun deleteAddress(deleteRequest: DeleteAddressPojo): Flowable<NewServiceAddressObjPojo> {
        // On success, DeleteAddressConsumer replaces the address book with the one the server
        // returns.
        return webRepository.evvidorService.deleteAddress(deleteRequest)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .doOnNext(DeleteAddressConsumer(this))
    }

    private class DeleteAddressConsumer(private val model: AppModel) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(t: Any) {
            val pojo = t as NewServiceAddressObjPojo
            model.addressData.setAddressBook(pojo.address_book)
        }
    }

    /**
     * On success, UpdateAddressConsumer replaces the address book with the one in the response.
     */
    fun updateAddress(updateRequest: UpdateAddressPojo): Flowable<NewServiceAddressObjPojo> {
        return webRepository.evvidorService.updateAddress(updateRequest)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .doOnNext(UpdateAddressConsumer(this))
    }

    private class UpdateAddressConsumer(private val model: AppModel) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(t: Any) {
            val pojo = t as NewServiceAddressObjPojo
            model.addressData.setAddressBook(pojo.address_book)
        }
    }

    /**
     * On success, AddAddressConsumer replaces the address book with the one the server returns.
     */
    fun addAddress(addressRequest: AddAddressPojo): Flowable<NewServiceAddressObjPojo> {
        return webRepository.evvidorService.addAddress(addressRequest)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .doOnNext(AddAddressConsumer(this))
    }

    private class AddAddressConsumer(private val model: AppModel) : Consumer<Any> {
        override fun accept(t: Any) {
            val pojo = t as NewServiceAddressObjPojo
            model.addressData.setAddressBook(pojo.address_book)
        }
    }

    fun fetchAddressBook(): Flowable<NewServiceAddressObjPojo> {
        return webRepository.evvidorService.addressBook
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .doOnNext {
                    // The address book is read from the response's first component.
                    addressData.setAddressBook(it.component1())
                }
    }

    //google place
    fun fetchPlaceInfo(placeId: String): Flowable<PlaceInfoPojo> {
        // Sends the place id with a key read from app resources. There is no retry handler or
        // observeOn on this call.
        return webRepository.getGoogleService()
                .getPlaceInfoById(placeId, MunchApplication.getAppContext().getString(R.string.google_api_server_key))
                .subscribeOn(AppSchedulers.getPoolScheduler())
    }

    //Social
    fun socialLogin2(
            firstName: String,
            lastName: String,
            email: String,
            uid: String,
            provider: String,
            authToken: String): Flowable<Tuple2<LoginPojo, ZipServicesPojo?>> {
        // Delegates to commonLogin, so a successful social login also saves the session and looks
        // up zip services.
        return commonLogin(webRepository.evvidorService.socialLogin(firstName, lastName, email, uid, provider, authToken))
    }

    /**
     * On success, the login is saved, then the zip services lookup runs, and both results are
     * emitted as a pair. On failure, the login result is paired with null and nothing is saved. An
     * error during saving or the lookup fails the whole Flowable.
     */
    fun commonLogin(login: Flowable<LoginPojo>): Flowable<Tuple2<LoginPojo, ZipServicesPojo?>> {
        return login
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .flatMap {
                    if (it.success) {
                        localStorage.saveLogin(it)
                                .flatMap { getServicesByCookieZipCode() }
                                .map { zipService ->
                                    Tuple2<LoginPojo, ZipServicesPojo?>(it, zipService)
                                }
                    } else {
                        Flowable.just(Tuple2<LoginPojo, ZipServicesPojo?>(it, null))
                    }
                }
    }

    fun observeLayoutOrientation(): Flowable<Boolean> {
        // Subscribes on the computation scheduler. There is no observeOn, so delivery is not moved
        // to the main thread here.
        return localStorage.layoutOrientation.subscribeOn(AppSchedulers.getComputationScheduler())
    }

    //weekly plans
    fun callSkipOrder(type: String, shipmentId: Int): Flowable<UpcomingDeliveriesPojo> {
        // Analytics run only after the skip request succeeds. The Int shipment id is widened to
        // Long for every call.
        return webRepository.evvidorService.skipShippingOrder(type, shipmentId.toLong())
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .doOnNext {
                    SegmentEvents.trackWeeklySkipped(MunchApplication.getAppContext(), shipmentId.toLong())
                    FirebaseEvents.trackWeeklySkipped(shipmentId.toLong())
                }
    }

    fun callUnskipOrder(type: String, shipmentId: Int): Flowable<UpcomingDeliveriesPojo> {
        // Same flow as callSkipOrder, but calls the unskip endpoint and sends the unskipped
        // events.
        return webRepository.evvidorService.unskipShippingOrder(type, shipmentId.toLong())
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .doOnNext {
                    SegmentEvents.trackWeeklyUnskipped(MunchApplication.getAppContext(), shipmentId.toLong())
                    FirebaseEvents.trackWeeklyUnskipped(shipmentId.toLong())
                }
    }

    //service zone
    private fun getServicesByCookieZipCode(): Flowable<ZipServicesPojo> {
        // Services are looked up for the zip code stored in the cookie. The response is passed on
        // only after localStorage.saveZipCode() emits.
        return localStorage.zipCode.flatMap {
            // A zip services lookup runs for each zip code that localStorage emits.
            webRepository.evvidorService.getZipServices(it)
                    .retryWhen(ErrorHandler.createRetryHandler())
                    .subscribeOn(AppSchedulers.getPoolScheduler())
                    .flatMap { servicesPojo ->
                        localStorage.saveZipCode().map { servicesPojo }
                    }
        }
    }

    //other
    fun logout(): Flowable<Boolean> {
        LoginManager.getInstance()
        // The Facebook logout runs as soon as logout() is called, before anyone subscribes. The
        // local session is cleared only once the returned Flowable is subscribed.
        LoginManager.getInstance().logOut()
        return localStorage.clearSession()
                .subscribeOn(AppSchedulers.getIoScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .doOnNext {
                    // The in-memory holders are reset on the main thread, and only after
                    // clearSession emits.
                    cartData.clearCart()
                    addressData.clear()
                    fulfillmentData.reset()
                    mealServicesData.reset()
                }
    }

    fun sendReview(review: ReviewObj): Flowable<ReviewPendingPojo> {
        // The review is sent first. markDishesReviewed runs only after the server response
        // arrives, on the main thread.
        return webRepository.evvidorService.updateReview(review)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .doOnNext {
                    val app = MunchApplication.getInstance()
                    app.preferences.markDishesReviewed()
                }
    }

    fun skipReview(reviewId: String): Flowable<ReviewSimplePojo> {
        // There is no observeOn, so the response is delivered off the main thread.
        return webRepository.evvidorService.skipReview(reviewId)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
    }

    fun getPendingActions(): Flowable<List<PendingAction>> {
        // Reads the stored pending actions on the IO scheduler.
        return localStorage.pendingActions
                .subscribeOn(AppSchedulers.getIoScheduler())
    }

    fun saveReview(removeFirst: Boolean, review: ReviewObj): Flowable<Boolean> {
        // Passes removeFirst and the review to localStorage.saveReview unchanged, on the IO
        // scheduler.
        return localStorage.saveReview(removeFirst, review)
                .subscribeOn(AppSchedulers.getIoScheduler())
    }
}
