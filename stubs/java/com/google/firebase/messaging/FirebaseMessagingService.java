// Stand-in for FirebaseMessagingService: Firebase Cloud Messaging is not served. deliver() does Google Play services' part
// for a message handed in: it starts the service the manifest registers for MESSAGING_EVENT, which hands the message to
// onMessageReceived, as the SDK's service does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    private static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    /** Starts the app's service for MESSAGING_EVENT with the message; false when the manifest names none. */
    public static boolean deliver(Context context, RemoteMessage message) {
        Intent intent = new Intent(MESSAGING_EVENT).setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(intent, 0);
        if (service == null) {
            return false;
        }
        context.startService(intent.setClassName(context, service.serviceInfo.name).putExtra("message", message));
        return true;
    }

    /** Called for each message delivered to this service. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && MESSAGING_EVENT.equals(intent.getAction())) {
            // Runs on the main thread, while the real service calls onMessageReceived on a
            // background thread, so slow work here blocks the UI.
            onMessageReceived((RemoteMessage) intent.getSerializableExtra("message"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
