// Stand-in for Answers' InviteEvent (Fabric): the SDK is not served; it keeps the builder calls working and holds nothing.
package com.crashlytics.android.answers;

public class InviteEvent {
    public InviteEvent putMethod(String method) {
        return this;
    }
}
