/*
 * Requests Android runtime permissions and reports the outcome through a
 * PermissionsReceiver.Callback. requestPermissions checks each permission, answers at once when
 * all are granted, and otherwise stores the callback with its missing set in the shared
 * PendingPermissions state. Permissions still to be asked for are requested by starting the
 * request activity while the app is in the foreground, or by posting a notification otherwise. The
 * receiver is registered for the request broadcast only while the pending permission set is empty,
 * so only the first outstanding request starts listening.
 */
package com.evvidor.team.utility.permissions;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.garvonia.androidpermissions.NotificationDeletedReceiver;
import com.garvonia.androidpermissions.PendingPermissions;
import com.garvonia.androidpermissions.PermissionsReceiver;
import com.garvonia.androidpermissions.holders.ContextNotificationHolder;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PermissionRequester {

    /**
     * Copies the varargs into a resizable ArrayList, because Arrays.asList alone gives a
     * fixed-size view; toArrayList("a", "b") yields a two-element list that callers may still add
     * to.
     */
    public static List<String> toArrayList(String ...permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    public static void requestPermissions(List<String> permissions, PermissionsReceiver.Callback callback) {
        final PendingPermissions manager = PermissionsReceiver
                .of(MunchApplication.getAppContext())
                .pending;
        Set<String> missing = new HashSet<>();
        for (String permission : permissions) {
            // Any result other than PERMISSION_GRANTED counts as missing; with CAMERA granted and
            // LOCATION denied, only LOCATION is kept.
            if (ContextCompat.checkSelfPermission(manager.receiver.context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing missing, the callback fires synchronously and is never stored.
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        // The stored set is a copy, so whatever dropPending does to missing below does not change
        // what this callback waits on.
        manager.callbacks.put(callback, new HashSet<>(missing));
        // First pending request: start listening for permission request broadcasts
        if (manager.permissions.isEmpty()) {
            PermissionsReceiver receiver = manager.receiver;
            LocalBroadcastManager.getInstance(receiver.context)
                    .registerReceiver(receiver, new IntentFilter("com.garvonia.androidpermissions.PERMISSIONS_REQUEST"));
        }
        // Only what remains in missing after this call is asked for anew; if it ends empty, no
        // activity or notification is started here.
        manager.dropPending(missing);
        if (!missing.isEmpty()) {
            new StringBuilder("No pending foreground permission request for ").append(missing).append(", asking.");
            // Adding these to the pending set means later calls see it non-empty and skip
            // registering the receiver again.
            manager.permissions.addAll(missing);
            // When the app is in the foreground the request activity starts directly and no notification
            // is posted.
            if (manager.foregroundChecker.isAppInForeground()) {
                PermissionsReceiver receiver = manager.receiver;
                Intent intent = receiver.requestIntent(missing);
                receiver.context.startActivity(intent);
                return;
            }
            // Otherwise ask through a notification
            PermissionsReceiver receiver = manager.receiver;
            int titleRes = R.string.title_permission_required;
            int messageRes = R.string.message_permission_required;
            ContextNotificationHolder notificationHelper =
                    new ContextNotificationHolder(receiver.context);
            String title = receiver.context.getString(titleRes);
            String message = receiver.context.getString(messageRes);
            Intent intent = receiver.requestIntent(missing);
            Intent deleteIntent = new Intent(receiver.context, NotificationDeletedReceiver.class);
            deleteIntent.putExtra("com.garvonia.androidpermissions.PERMISSIONS",
                    missing.toArray(new String[missing.size()]));
            // Dismissing the notification broadcasts the missing permissions to
            // NotificationDeletedReceiver.
            PendingIntent broadcast = PendingIntent.getBroadcast(receiver.context, 100, deleteIntent, PendingIntent.FLAG_ONE_SHOT);
            // The content intent opens the same request activity; its request code is the hash of
            // the message text.
            PendingIntent activity = PendingIntent.getActivity(notificationHelper.context, message.hashCode(), intent, 1073741824);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationHelper.context, "android-permissions")
                    .setContentTitle(title).setContentText(message).setAutoCancel(true)
                    .setSmallIcon(android.R.mipmap.sym_def_app_icon).setContentIntent(activity);
            builder.setDeleteIntent(broadcast);
            Notification notification = new NotificationCompat.BigTextStyle(builder).bigText(message)
                    .setBigContentTitle(title).build();
            // Tag and id both come from the missing set, so a later notify with an equal tag and
            // id replaces this notification instead of adding another.
            notificationHelper.notificationManager.notify(missing.toString(), missing.hashCode(), notification);
        }
    }

}
