/*
 * Every Application that Robolectric starts passes through onCreate. It makes sure the StubServer
 * is running and that the app's base URL properties name it, grants INTERNET, and clears the
 * Analytics singleton left by the previous test. Only after all that does MunchApplication's own
 * startup run.
 */
package com.evvidor.team;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.evvidor.server.StubServer;
import com.segment.analytics.Analytics;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * The manifest's Application as Robolectric hosts it (Robolectric picks this class by name). Before
 * the app starts: its backend, the backend stand-in, runs (one per Robolectric sandbox, set as the
 * app's backend before its first Application); INTERNET, which a device grants at install time,
 * is granted; the Segment client of the previous test's Application is let go (a process has one
 * Application; Robolectric makes one per test in the same class loader).
 */
public class TestMunchApplication extends MunchApplication {
    private static StubServer backend;

    /** The backend stand-in of this sandbox, started on first use. */
    public static synchronized StubServer backend() throws IOException {
        // The server starts once per sandbox, and every later call, whether from onCreate or from
        // BackendTest, gets the same one. The method is synchronized so that two first calls
        // cannot start two servers.
        if (backend == null) {
            backend = new StubServer().start();
            // The app's base URL property and its Google base URL property both name this one
            // server.
            System.setProperty("evvidor.baseUrl", backend.baseUrl());
            System.setProperty("evvidor.googleBaseUrl", backend.baseUrl());
        }
        return backend;
    }

    @Override
    public void onCreate() {
        try {
            backend();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET);
        // This runs before super.onCreate, so the new Application's startup finds the static field
        // empty and does not reuse the previous test's client.
        releaseAnalytics();
        super.onCreate();
    }

    private static void releaseAnalytics() {
        try {
            Field singleton = Analytics.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            Analytics previous = (Analytics) singleton.get(null);
            singleton.set(null, null);
            if (previous != null) {
                previous.shutdown();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
