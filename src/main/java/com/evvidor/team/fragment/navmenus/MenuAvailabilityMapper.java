/*
 * Stateless java.util.function mapper, shared through one instance, that reduces menu availability
 * data to its first available day.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.datamodel.menus.MenuAvailabilityData;

import java.util.function.Function;

import org.joda.time.LocalDate;

final class MenuAvailabilityMapper implements Function<MenuAvailabilityData, LocalDate> {
    static final Function<MenuAvailabilityData, LocalDate> INSTANCE = new MenuAvailabilityMapper();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private MenuAvailabilityMapper() {}

    @Override
    public final LocalDate apply(final MenuAvailabilityData model) {
        return model.firstAvailableDay;
    }
}
