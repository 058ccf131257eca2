// Stand-in for Firebase's RemoteMessage: Firebase Cloud Messaging is not served; a plain holder of a push's data and notification body
// (Serializable, to travel in the intent that starts the app's messaging service).
package com.google.firebase.messaging;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable here, whereas the real RemoteMessage is Parcelable.
 */
public final class RemoteMessage implements Serializable {
    private final Map<String, String> data;
    private final Notification notification;

    /** A message with the given data; with a non-null body it also carries a notification. */
    public RemoteMessage(Map<String, String> data, String body) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = body == null ? null : new Notification(body);
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Notification implements Serializable {
        private final String body;

        /**
         * Only the body is carried, without the title and the other fields of the real
         * notification.
         */
        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
