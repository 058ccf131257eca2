package com.evvidor.team.fragment.navmenus;

import com.a.a.a.a.a.a.b_2;
import com.evvidor.team.datamodel.menus.MenuAvailabilityData;

/**
 * Shared stateless mapper that extracts the first available day from a MenuAvailabilityData model.
 */
final class MenuAvailabilityMapper implements b_2 {
    static final b_2 INSTANCE = new MenuAvailabilityMapper();

    private MenuAvailabilityMapper() {}

    @Override
    public final Object a(final Object model) {
        // Throws ClassCastException if handed anything other than MenuAvailabilityData.
        return ((MenuAvailabilityData)model).firstAvailableDay;
    }
}
