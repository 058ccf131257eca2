// Stand-in for Answers' LoginEvent (Fabric): the SDK is not served; it keeps the builder calls working and holds nothing.
package com.crashlytics.android.answers;

public class LoginEvent {
    public LoginEvent putSuccess(boolean success) {
        return this;
    }
}
