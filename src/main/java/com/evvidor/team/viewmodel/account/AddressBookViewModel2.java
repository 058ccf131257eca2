/*
 * Holds an address book model for data binding, plus an actions field that stays null until the
 * caller assigns it to receive add and edit address events.
 */
package com.evvidor.team.viewmodel.account;

import android.databinding.BaseObservable;

import com.evvidor.team.activity.account.address.AddressBookModel;

public final class AddressBookViewModel2 extends BaseObservable {

    public AddressBookActions actions;
    public AddressBookModel model;

    public interface AddressBookActions {
        void onAddAddress();
        void onEditAddress();
    }

    public AddressBookViewModel2(AddressBookModel model) {
        this.model = model;
    }
}
