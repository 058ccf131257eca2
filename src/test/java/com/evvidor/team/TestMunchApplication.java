package com.evvidor.team;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

/**
 * The manifest's Application as Robolectric hosts it (Robolectric picks this class by name):
 * INTERNET, which a device grants at install time, is granted before the app starts.
 */
public class TestMunchApplication extends MunchApplication {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET);
        super.onCreate();
    }
}
