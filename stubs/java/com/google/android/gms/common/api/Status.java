// Stand-in for Google Play services' Status: Play services can't be had here; the outcome of a call, a code and a message.
package com.google.android.gms.common.api;

public final class Status {
    /** Status code of a call made while the client is not connected (as in CommonStatusCodes). */
    public static final int API_NOT_CONNECTED = 17;
    /** Status code of a call that could not reach its service (as in CommonStatusCodes). */
    public static final int NETWORK_ERROR = 7;

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
