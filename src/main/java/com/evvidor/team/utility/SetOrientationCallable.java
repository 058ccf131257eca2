/*
 * Writes the layout_orientation flag that GetOrientationCallable reads and returns the written
 * value, so a chain built on it sees the new setting.
 */
package com.evvidor.team.utility;

import java.util.concurrent.Callable;

public final class SetOrientationCallable implements Callable {
    private final PreferenceStore owner;
    private final boolean orientation;

    public SetOrientationCallable(PreferenceStore owner, boolean orientation) {
        this.owner = owner;
        this.orientation = orientation;
    }

    @Override
    public final Object call() {

        owner.preferences.edit()
                .putBoolean("layout_orientation", orientation)
                .apply();
        // The boolean is autoboxed into the Object result.
        return orientation;
    }
}
