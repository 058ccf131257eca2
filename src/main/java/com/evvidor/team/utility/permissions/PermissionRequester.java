package com.evvidor.team.utility.permissions;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.garvonia.androidpermissions.b_2;
import com.garvonia.androidpermissions.c_2;
import com.garvonia.androidpermissions.d;
import com.evvidor.team.MunchApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PermissionRequester {

    public static List<String> toArrayList(String ...permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    /**
     * If every permission is already granted, the callback fires at once and nothing is registered
     * or shown.
     */
    public static void requestPermissions(List<String> permissions, c_2.a_2 callback) {
        final b_2 manager = c_2
                .a(MunchApplication.getAppContext())
                .b;
        // A set, so a permission listed twice is checked and requested once.
        Set<String> missing = new HashSet<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(manager.a.a, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.a();
            return;
        }
        // The callback is stored with its own copy of the missing set, so the later narrowing of
        // missing does not change it.
        manager.c.put(callback, new HashSet<>(missing));
        // First pending request: start listening for permission request broadcasts
        if (manager.d.isEmpty()) {
            c_2 receiver = manager.a;
            LocalBroadcastManager.getInstance(receiver.a)
                    .registerReceiver(receiver, new IntentFilter("com.garvonia.androidpermissions.PERMISSIONS_REQUEST"));
        }
        // This call may shrink missing in place; whatever is left still needs a new request.
        manager.a(missing);
        if (!missing.isEmpty()) {
            new StringBuilder("No pending foreground permission request for ").append(missing).append(", asking.");
            // Recorded as pending before asking, so a later request for the same permissions is
            // not asked twice.
            manager.d.addAll(missing);
            // When manager.b.a() is true the request activity starts directly and no notification
            // is posted.
            if (manager.b.a()) {
                c_2 receiver = manager.a;
                Intent intent = receiver.a(missing);
                receiver.a.startActivity(intent);
                return;
            }
            // Otherwise ask through a notification
            c_2 receiver = manager.a;
            int titleRes = d.a_2.title_permission_required;
            int messageRes = d.a_2.message_permission_required;
            com.garvonia.androidpermissions.b.b_2 notificationHelper =
                    new com.garvonia.androidpermissions.b.b_2(receiver.a);
            String title = receiver.a.getString(titleRes);
            String message = receiver.a.getString(messageRes);
            Intent intent = receiver.a(missing);
            Intent deleteIntent = new Intent(receiver.a, com.garvonia.androidpermissions.a_2.class);
            deleteIntent.putExtra("com.garvonia.androidpermissions.PERMISSIONS",
                    missing.toArray(new String[missing.size()]));
            // Dismissing the notification broadcasts the missing permissions to a_2. The flag
            // value 1073741824 is PendingIntent.FLAG_ONE_SHOT.
            PendingIntent broadcast = PendingIntent.getBroadcast(receiver.a, 100, deleteIntent, 1073741824);
            // The message hash serves as the request code, so every notification built from the
            // same message shares that code.
            PendingIntent activity = PendingIntent.getActivity(notificationHelper.a, message.hashCode(), intent, 1073741824);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationHelper.a, "android-permissions")
                    .setContentTitle(title).setContentText(message).setAutoCancel(true)
                    .setSmallIcon(android.R.mipmap.sym_def_app_icon).setContentIntent(activity);
            builder.setDeleteIntent(broadcast);
            Notification notification = new NotificationCompat.BigTextStyle(builder).bigText(message)
                    .setBigContentTitle(title).build();
            // Tag and id both come from the missing set, so a repeat request for the same set
            // replaces its notification rather than adding one.
            notificationHelper.b.notify(missing.toString(), missing.hashCode(), notification);
        }
    }

}
