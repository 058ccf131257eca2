package com.evvidor.team.activity.intro;

import com.evvidor.team.pojo.v7.MenuAvailabilityPojo;

import io.reactivex.functions.Function;

/**
 * Maps the menu availability response to the app's availability for the first available day.
 */
final class MenuAvailabilityMapper implements Function {

    private final SplashAnimScreen screen;

    @Override
    public final Object apply(Object obj) {
        SplashAnimScreen screen = this.screen;
        return screen.app.getAvailabilityFor(((MenuAvailabilityPojo) obj).getFirstAvailableDay());
    }

    MenuAvailabilityMapper(SplashAnimScreen splashAnimScreen) {
        this.screen = splashAnimScreen;
    }
}
