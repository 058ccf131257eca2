// Stand-in for Blueshift: the SDK is not served; it keeps the start-up call working and sends nothing.
package com.blueshift;

import android.content.Context;

import com.blueshift.model.Configuration;

public final class Blueshift {
    private static final Blueshift INSTANCE = new Blueshift();

    private Blueshift() {
    }

    public static Blueshift getInstance(Context context) {
        return INSTANCE;
    }

    /** Does nothing: there is no Blueshift service to set up. */
    public void initialize(Configuration configuration) {
    }
}
