/*
 * Reads the stored layout_orientation flag, which is false if never set. SetOrientationCallable
 * writes the same key; PreferenceStore.getLayoutOrientation runs this read.
 */
package com.evvidor.team.utility;

import java.util.concurrent.Callable;

final class GetOrientationCallable implements Callable {
    private final PreferenceStore owner;

    GetOrientationCallable(PreferenceStore owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        return owner.preferences.getBoolean("layout_orientation", false);
    }
}
