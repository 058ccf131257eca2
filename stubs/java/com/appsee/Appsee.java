// Stand-in for Appsee: the SDK is not served; it keeps the calls working, records nothing and sends nothing.
package com.appsee;

import android.view.View;

import java.util.Map;

public final class Appsee {
    private Appsee() {
    }

    public static void start(String apiKey) {
    }

    public static void addAppseeListener(AppseeListener listener) {
    }

    public static void setUserId(String userId) {
    }

    public static void startScreen(String screenName) {
    }

    public static void markViewAsSensitive(View view) {
    }

    public static void addEvent(String eventName, Map<String, Object> properties) {
    }
}
