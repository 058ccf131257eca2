// Stand-in for Google Play services' ConnectionResult: Play services can't be had here; it holds the status code the app compares against.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private int errorCode;
    private String errorMessage;

    /**
     * No instance can be made here, unlike Play services, whose ConnectionResult has public
     * constructors.
     */
    private ConnectionResult() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
