// Stand-in for Firebase Performance's Trace: the SDK is not served; it keeps the start/stop calls working and measures nothing.
package com.google.firebase.perf.metrics;

public class Trace {
    public void start() {
    }

    public void stop() {
    }
}
