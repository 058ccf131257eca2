/*
 * Unchecked exception that only wraps a given throwable as its cause.
 */
package com.evvidor.team.network;

public class SessionRefreshException extends RuntimeException {
    public SessionRefreshException(Throwable e) {
        super(e);
    }
}
