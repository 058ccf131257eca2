/*
 * Turns each incoming Firebase message into a local notification that opens the splash screen. The
 * notification payload's body is used first, then the data entry "default"; a message with neither
 * shows nothing.
 */
package com.evvidor.team.integrations.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evvidor.team.R;
import com.evvidor.team.activity.intro.SplashScreen;

public class MunchFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getBody());
        }
        else if (remoteMessage.getData().get("default") != null) {
            showNotification(remoteMessage.getData().get("default"));
        }
        else {
            remoteMessage.getData().get("");
        }
    }

    private void showNotification(String message) {

        Intent intent = new Intent(this, SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_ONE_SHOT the pending intent can be sent only once;
        // CLEAR_TOP closes activities above an existing splash screen in the task.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon_notification)
                .setContentTitle("Platewise")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 10000 means each new notification replaces one still showing, so only the
        // latest message is visible.
        manager.notify(10000, builder.build());
    }
}
