/*
 * Receives menu availability data and stores its dietary filter names on the owning
 * FilterBodyView, which builds its tag grid from them.
 */
package com.evvidor.team.adapter.customviews;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.datamodel.menus.MenuAvailabilityData;

final class DietaryFiltersCallback implements ResultCallback {
    private final FilterBodyView owner;

    @Override
    public final void onResult(Object result) {
        // The result is cast to MenuAvailabilityData, so any other result type throws
        // ClassCastException.
        this.owner.dietaryFilters = ((MenuAvailabilityData) result).menuAvailabilityPojo.getSettings().getDietary_filters();
    }

    DietaryFiltersCallback(FilterBodyView owner) {
        this.owner = owner;
    }
}
