/*
 * Picks the text shown when placing an order fails. Any IOException, including its subclasses,
 * maps to the no-connection string resource read through the application context. Every other
 * cause returns the caller's fallback unchanged.
 */
package com.evvidor.team.activity.checkout.errors;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;

import java.io.IOException;

/**
 * Text shown when placing an order fails.
 */
public final class CheckoutErrorMessages {
    /**
     * The private constructor means the class is only a holder for its static method.
     */
    private CheckoutErrorMessages() {
    }

    /**
     * A failure to reach the server gets the no-connection text; any other failure keeps the
     * fallback, which already carries the server's message.
     */
    public static String getErrorMessage(Throwable cause, String fallback) {
        // instanceof is false for a null cause, so a null cause returns the fallback.
        if (cause instanceof IOException) {
            return MunchApplication.getAppContext().getString(R.string.network_no_connection);
        }
        return fallback;
    }
}
