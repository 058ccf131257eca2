package com.evvidor.team.viewmodel.account;

import android.databinding.BaseObservable;

import com.evvidor.team.activity.account.address.AddressBookModel;

/**
 * Binds the address book model to an address row. actions stays null until the caller
 * assigns it.
 */
public final class AddressBookRemoveViewModel extends BaseObservable {

    public RemoveAddressAction actions;
    public AddressBookModel model;

    public interface RemoveAddressAction {
        void onAddressClick();
    }

    public AddressBookRemoveViewModel(AddressBookModel model) {
        this.model = model;
    }
}
