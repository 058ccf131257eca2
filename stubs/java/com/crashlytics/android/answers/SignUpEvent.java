// Stand-in for Answers' SignUpEvent (Fabric): the SDK is not served; it keeps the builder calls working and holds nothing.
package com.crashlytics.android.answers;

public class SignUpEvent {
    public SignUpEvent putSuccess(boolean success) {
        return this;
    }
}
