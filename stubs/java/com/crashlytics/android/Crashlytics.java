// Stand-in for Crashlytics (Fabric): the SDK is not served; it keeps the calls working and sends nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/** Crash reporting kit. Every call is dropped. */
public class Crashlytics extends Kit {
    public Crashlytics() {
    }

    public static void log(String message) {
    }

    public static void log(int priority, String tag, String message) {
    }

    public static void logException(Throwable throwable) {
    }

    public static void setUserName(String name) {
    }

    public static void setUserEmail(String email) {
    }
}
