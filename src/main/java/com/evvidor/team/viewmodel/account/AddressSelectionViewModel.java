/*
 * Holds one address's street, apartment and selected state for binding, all set once by the
 * constructor, with a listener for selection changes that stays null until a caller assigns it.
 */
package com.evvidor.team.viewmodel.account;

import android.databinding.BaseObservable;

public final class AddressSelectionViewModel extends BaseObservable {

    public AddressSelectionListener listener;
    public String street;
    public String apartment;
    public boolean selected;

    public interface AddressSelectionListener {
        void onSelectionChanged(boolean selected);
    }

    public AddressSelectionViewModel(String street, String apartment, boolean selected) {
        this.street = street;
        this.apartment = apartment;
        this.selected = selected;
    }
}
