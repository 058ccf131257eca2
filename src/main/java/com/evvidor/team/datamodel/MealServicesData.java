/*
 * Singleton holding meal service state: whether it was fetched, enrollment, the enrolled service
 * names, and same-day and shipping flags. The mark and set methods only switch flags on, and reset
 * is what turns them off. Once registered through init, it saves the same-day and shipping flags
 * and the enrollments into each activity's state bundle. It reads them back when an activity is
 * recreated.
 */
package com.evvidor.team.datamodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MealServicesData implements Application.ActivityLifecycleCallbacks {
    private static MealServicesData instance;

    /**
     * The fetched and enrolled flags are never persisted; reset clears them with the rest.
     */
    private boolean fetched;
    private boolean enrolled;
    private List<String> enrollments;
    public boolean hasSameday;
    public boolean hasShipping;

    public boolean pending = false;

    /*
    Singleton pattern
     */
    public static MealServicesData getInstance() {
        if (instance == null) {
            instance = new MealServicesData();
        }
        return instance;
    }

    /**
     * Registers callbacks only when it creates the instance; if getInstance ran first, no
     * registration happens.
     */
    public static MealServicesData init(Application application) {
        if (instance == null) {
            instance = new MealServicesData();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Leaves pending as it is.
     */
    public final void reset() {
        fetched = false;
        enrolled = false;
        enrollments = null;
        hasSameday = false;
        hasShipping = false;
    }

    public final boolean isFetched() {
        return fetched;
    }

    public final void markFetched() {
        fetched = true;
    }

    public final boolean isEnrolled() {
        return enrolled;
    }

    public final void markEnrolled() {
        enrolled = true;
    }

    public final void setHasSameday() {
        hasSameday = true;
    }

    public final void setHasShipping() {
        hasShipping = true;
    }

    public final List<String> getEnrollments() {
        return enrollments;
    }

    public final void setEnrollments(List<String> enrollments) {
        this.enrollments = enrollments;
    }

    // region Activity callbacks
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // On a recreated activity the saved values overwrite the current ones; a missing key reads
        // back as false or null.
        if (savedInstanceState != null) {
            hasSameday = savedInstanceState.getBoolean("state_has_sameday");
            hasShipping = savedInstanceState.getBoolean("state_has_shipping");
            enrollments = savedInstanceState.getStringArrayList("state_enrollments");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        outState.putBoolean("state_has_sameday", hasSameday);
        outState.putBoolean("state_has_shipping", hasShipping);
        // The cast requires enrollments to be an ArrayList or null; any other List implementation
        // throws ClassCastException here.
        outState.putStringArrayList("state_enrollments", (ArrayList<String>) enrollments);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
    // endregion
}
