/*
 * Holds the current address book and the services derived from it in process-wide static fields,
 * behind a singleton that observers watch for changes. setAddressBook, or a restore in
 * onActivityCreated, stores a book. It then calls updateServices, which pulls the same-day and two
 * shipping services out of the book's services map, selects the same-day default address and
 * starts an account overview fetch. setAddressBook, clear and a successful restore each end with
 * notifyChanged, so observers re-read the static getters. Across activity recreation the book
 * travels as a Gson JSON string under a single bundle key.
 */
package com.evvidor.team.datamodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import timber.log.Timber;

import com.google.gson.Gson;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.pojo.AddressPojo;
import com.evvidor.team.pojo.NewAddressBookPojo;
import com.evvidor.team.pojo.NewAddressPojo;
import com.evvidor.team.pojo.NewAddressServicePojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class AddressData extends Observable implements Application.ActivityLifecycleCallbacks {

    private static AddressData instance;
    // Data
    private static NewAddressBookPojo addressBook;
    private static NewAddressPojo selectedAddress;
    private static NewAddressServicePojo sameDayService;
    private static NewAddressServicePojo rtcShippingService;
    private static NewAddressServicePojo rteShippingService;
    private static List<AddressPojo> addressList = new ArrayList<>();


    /*
    Singleton pattern
     */
    public static AddressData getInstance() {
        if (instance == null) {
            instance = new AddressData();
        }
        return instance;
    }

    /**
     * Registers the lifecycle callbacks only when it creates the instance. If getInstance ran
     * first, the existing instance is returned without being registered, so call init before any
     * getInstance.
     */
    public static AddressData init(Application application) {
        if (instance == null) {
            instance = new AddressData();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }


    // region Address logic
    public final void setAddressBook(NewAddressBookPojo addressBook) {

        // A null book only clears the list and the selection; the stored book and the three
        // services keep their previous values, and observers are still notified.
        if (addressBook == null) {
            addressList = null;
            selectedAddress = null;
        } else {
            this.addressBook = addressBook;
            // Must come after the book is stored, because updateServices reads the static
            // addressBook.
            updateServices();
        }

        notifyChanged();
    }

    /**
     * Looks up services by the keys sameday, rtc_shipping and rte_shipping, and a missing key
     * leaves that service null. Requires addressBook and its services map to be non-null.
     */
    private static void updateServices() {
        sameDayService = addressBook.getServices().get("sameday");
        rtcShippingService = addressBook.getServices().get("rtc_shipping");
        rteShippingService = addressBook.getServices().get("rte_shipping");

        if (sameDayService != null) {
            List<NewAddressPojo> addressList = sameDayService.getAddresses();
            // The default is used as a zero-based index: with three addresses and a default of 1,
            // the second address becomes selected. A null or empty list leaves the previous
            // selection in place.
            int pos = sameDayService.getDefault_address();

            if (addressList != null && addressList.size() > 0) {
                AddressData.selectedAddress = addressList.get(pos);
            }
        }

        // Starts an account overview request on every service update; the result and any error are
        // only logged here.
        MunchApplication.getInstance().appModel.accountOverview()
                .subscribe(e -> logAccountOverviewFetched(),
                        e -> logAccountOverviewError());
    }

    static void logAccountOverviewFetched() {
        Timber.d("account overview fetched");
    }

    static void logAccountOverviewError() {
        Timber.e("Unable to fetch account overview after address update");
    }

    /**
     * Getter for sameDayService in {@link AddressData}
     *
     * @return sameDayService, may be null
     */
    public static NewAddressServicePojo getSameDayService() {
        return sameDayService;
    }

    /**
     * Drops the book, the list, the selection and the same-day and rtc services, then notifies
     * observers.
     */
    public final void clear() {
        selectedAddress = null;
        addressList = null;
        addressBook = null;
        sameDayService = null;
        rtcShippingService = null;
        notifyChanged();
    }

    public static NewAddressServicePojo getRtcShippingService() {
        return rtcShippingService;
    }

    public static NewAddressServicePojo getRteShippingService() {
        return rteShippingService;
    }

    // endregion

    // region Activity callbacks
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only a recreated activity carries saved state; a fresh start leaves the current data
        // alone.
        if (savedInstanceState != null) {
            String stateAddressBook = savedInstanceState.getString("addressdata.state_address_book");
            // Gson returns null for a null JSON string, so a bundle without a saved book skips the
            // restore.
            NewAddressBookPojo restoredBook = new Gson().fromJson(stateAddressBook, NewAddressBookPojo.class);

            if (restoredBook != null) {
                addressBook = restoredBook;
                updateServices();
                notifyChanged();
            }
        }

    }

    /**
     * setChanged must come first, because notifyObservers does nothing unless the changed flag is
     * set.
     */
    private void notifyChanged() {
        setChanged();
        notifyObservers();
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }


    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Keep the address book so it can be restored in onActivityCreated
        if(addressBook != null) {
            // The key must match the one read in onActivityCreated.
            outState.putString("addressdata.state_address_book", new Gson().toJson(addressBook, NewAddressBookPojo.class));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
    // endregion


}
