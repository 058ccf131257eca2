/*
 * Reactive step for SplashAnimScreen that chains an availability response into a menu fetch
 * through the screen's app object.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.team.pojo.v7.MenuAvailabilityPojo;
import com.evvidor.team.pojo.v7.MenuPojo;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.Optional;

/**
 * Maps the menu availability response to the menu of the first available day.
 */
final class MenuAvailabilityMapper implements Function<MenuAvailabilityPojo, Flowable<Optional<MenuPojo>>> {

    private final SplashAnimScreen screen;

    @Override
    public final Flowable<Optional<MenuPojo>> apply(MenuAvailabilityPojo obj) {
        // The Flowable from fetchMenu replaces the availability value in the stream, so downstream
        // operators receive Optional<MenuPojo> items.
        return screen.app.fetchMenu(obj.getFirstAvailableDay(), false);
    }

    MenuAvailabilityMapper(SplashAnimScreen splashAnimScreen) {
        this.screen = splashAnimScreen;
    }
}
