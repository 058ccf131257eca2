/*
 * Works out whether the app is in the foreground from activity lifecycle callbacks, and tracks an
 * "Opened App" analytics event each time the app returns from the background. A pause does not
 * count as leaving the app at once. It posts a check that runs 200 ms later, and only if no resume
 * cancels that check is the app treated as backgrounded. Switching between activities, where the
 * next one resumes before the delay ends, therefore sends no event. One instance is kept in a
 * static field and is created by register or get.
 */
package com.evvidor.team;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.segment.analytics.Analytics;
import com.segment.analytics.AnalyticsContext;
import com.segment.analytics.Properties;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public static String lastActivityName = "";

    private static ForegroundTracker instance;
    private static Context appContext;

    private Runnable pauseRunnable;

    public static boolean isActive = false;
    /**
     * True while the app counts as foregrounded. Only the delayed pause check clears it; the pause
     * itself does not.
     */
    public boolean isResumed = false;
    public static boolean isReady = false;
    private boolean isPaused = true;
    private Handler handler = new Handler();
    private List<Object> listeners = new CopyOnWriteArrayList<>();

    /**
     * Only the first call creates and registers the instance. Later calls ignore their argument
     * and return the existing instance, so the callbacks are never registered twice.
     */
    public static ForegroundTracker register(Application application) {
        if (instance == null) {
            instance = new ForegroundTracker();
            appContext = application;
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Creates and registers the tracker lazily, but only when the application context is an
     * Application; otherwise this throws.
     */
    public static ForegroundTracker get(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            ForegroundTracker.appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                register((Application) appContext);
            } else {
                throw new IllegalStateException("Foreground is not initialised and cannot obtain the Application object");
            }
        }
        return instance;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        isPaused = false;
        // True on the first resume and after a delayed pause check has cleared isResumed.
        boolean wasBackground = !isResumed;
        isResumed = true;

        // Cancels a pending background check, so a pause followed by a resume within 200 ms leaves
        // the app counted as foregrounded.
        if (pauseRunnable != null) {
            handler.removeCallbacks(pauseRunnable);
        }

        if (wasBackground) {
            AnalyticsContext.Device device = Analytics.with(appContext).getAnalyticsContext().device();
            // Reads Segment's singleton, so it must be installed before any activity resumes.
            // adTrackingEnabled falls back to false when the device context lacks it.
            Analytics.with(appContext).track("Opened App", new Properties().putValue("advertisingId", device.getString("advertisingId")).putValue("adTrackingEnabled", device.getBoolean("adTrackingEnabled", false)));
            for (Object ignored : listeners) {
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        isPaused = true;

        if (pauseRunnable != null) {
            handler.removeCallbacks(pauseRunnable);
        }

        // Replaces any earlier pending check, so only the latest pause is judged. The runnable is
        // stored so that a later resume can cancel it.
        handler.postDelayed(pauseRunnable = new Runnable() {
            @Override
            public final void run() {
                // A resume in the meantime would have cleared isPaused, so the app goes to the
                // background only if the last callback was still a pause.
                if (isResumed && isPaused) {
                    isResumed = false;
                    for (Object listener : listeners) {
                    }
                }
            }
        }, 200);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
