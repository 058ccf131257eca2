/*
 * Runtime exception carrying two texts: the message for logs, and an optional errorMsg from the
 * server that the two helpers append or fall back from when it is null or prints as empty.
 */
package com.evvidor;

/**
 * An app error with a technical description (the message) and, when the server sent one, the
 * server's own text in errorMsg.
 */
public class EvvidorException extends RuntimeException {

    /** What the server said: its JSON "base" value or the raw body; null when it said nothing. */
    public Object errorMsg;

    public EvvidorException(String message) {
        super(message);
    }

    public EvvidorException(String message, Throwable cause) {
        super(message, cause);
    }

    public EvvidorException(String info, Object errorMsg, Throwable cause) {
        super(info, cause);
        this.errorMsg = errorMsg;
    }

    /** The given text, followed by the server's message when there is one. */
    public String appendServerMessage(String prefix) {
        // For example, prefix "Saving failed" with errorMsg "Card declined" gives "Saving
        // failed\nCard declined"; an errorMsg whose toString is empty counts as absent.
        return errorMsg == null || errorMsg.toString().isEmpty() ? prefix : prefix + "\n" + errorMsg;
    }

    /** The server's message, or the fallback when there is none. */
    public String getErrorMessage(String fallback) {
        return errorMsg == null || errorMsg.toString().isEmpty() ? fallback : errorMsg.toString();
    }
}
