// Stand-in for Firebase Instance ID: the SDK needs FirebaseApp and Google's servers; it hands out a random token per process,
// a new one on each FirebaseInstanceIdService.refreshToken.
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private volatile String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The current random token. */
    public String getToken() {
        // Never null, unlike the real call, which can be null before registration.
        return token;
    }

    void renew() {
        token = UUID.randomUUID().toString();
    }
}
