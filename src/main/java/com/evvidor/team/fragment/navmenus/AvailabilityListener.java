/*
 * Rx consumer that takes menu availability data, casts it, has the nav menu's date picker build
 * its scroll view from that data, and then selects the first available day from the same object.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.datamodel.menus.MenuAvailabilityData;
import com.evvidor.team.fragment.customviews.DatePicker;

import io.reactivex.functions.Consumer;

final class AvailabilityListener implements Consumer {
    private final NavMenuFragment fragment;

    AvailabilityListener(final NavMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object data) {
        final MenuAvailabilityData availability = (MenuAvailabilityData)data;
        final DatePicker datePicker = fragment.binding.datePicker;
        datePicker.setupScrollView(availability);
        datePicker.selectDate(availability.firstAvailableDay);
    }
}
