// Stand-in for Firebase Performance: the SDK is not served; it keeps the calls working and measures and sends nothing.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public static Trace startTrace(String traceName) {
        // The name is dropped, and the trace is not started, unlike the real call, which starts
        // it.
        return new Trace();
    }
}
