// Stand-in for Firebase Instance ID: the SDK needs FirebaseApp and Google's servers; it hands out one random token per process.
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The same random token for the whole process. */
    public String getToken() {
        return token;
    }
}
