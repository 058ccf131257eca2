// Stand-in for Google Play services' GoogleApiAvailability: Play services can't be had here; it reports them present, since the app's Play services parts are stood in too.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Always {@link ConnectionResult#SUCCESS}. */
    public int isGooglePlayServicesAvailable(Context context) {
        // Play services' own check can also return other codes, such as SERVICE_MISSING.
        return ConnectionResult.SUCCESS;
    }
}
