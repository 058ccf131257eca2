// Stand-in for Fabric: the SDK is not served; it keeps the start-up call working and starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Unlike the Fabric SDK, where with returns the Fabric instance, with here returns void.
 */
public final class Fabric {
    private Fabric() {
    }

    /** Does nothing: no kit is started. */
    public static void with(Context context, Kit... kits) {
    }
}
