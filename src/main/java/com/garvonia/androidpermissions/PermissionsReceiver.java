/*
 * Process-wide receiver that matches broadcast answers against the callbacks in
 * PendingPermissions. PermissionRequestActivity or NotificationDeletedReceiver calls sendResult.
 * onReceive then settles every callback that now has all its permissions granted, or that waits on
 * one that was asked and not granted. The others keep waiting.
 */
package com.garvonia.androidpermissions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.garvonia.androidpermissions.util.ForegroundChecker;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One per process. Builds the intent that asks for permissions and, when the answer is broadcast,
 * tells each waiting callback whether all of its permissions were granted.
 */
public final class PermissionsReceiver extends BroadcastReceiver {
    public static final String ACTION_PERMISSIONS_REQUEST = "com.garvonia.androidpermissions.PERMISSIONS_REQUEST";
    public static final String EXTRA_PERMISSIONS = "com.garvonia.androidpermissions.PERMISSIONS";
    static final String EXTRA_GRANTED = "com.garvonia.androidpermissions.GRANTED";

    private static PermissionsReceiver instance;

    public final Context context;
    public final PendingPermissions pending;

    public interface Callback {
        void onGranted();
        void onDenied();
    }

    private PermissionsReceiver(Context context) {
        this.context = context;
        this.pending = new PendingPermissions(this, new ForegroundChecker(context));
    }

    /**
     * Keeps the application context rather than the caller's, so the single instance never holds
     * an activity alive. The method is synchronized so that two threads cannot create two
     * instances.
     */
    public static synchronized PermissionsReceiver of(Context context) {
        if (instance == null) {
            instance = new PermissionsReceiver(context.getApplicationContext());
        }
        return instance;
    }

    /** Opens the screen that asks the user for these permissions. */
    public Intent requestIntent(Set<String> permissions) {
        // NEW_TASK is needed because the stored context is the application context, not an
        // activity.
        return new Intent(context, PermissionRequestActivity.class)
                .putExtra(EXTRA_PERMISSIONS, permissions.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Tells the listening receiver what became of a request; an empty granted list is a refusal. */
    static void sendResult(Context context, String[] asked, String[] granted) {
        // LocalBroadcastManager keeps the broadcast inside this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_PERMISSIONS_REQUEST)
                .putExtra(EXTRA_PERMISSIONS, asked)
                .putExtra(EXTRA_GRANTED, granted));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<String> asked = Arrays.asList(intent.getStringArrayExtra(EXTRA_PERMISSIONS));
        List<String> granted = Arrays.asList(intent.getStringArrayExtra(EXTRA_GRANTED));
        // Permissions in this answer are no longer in flight, so a later request can ask for them
        // again.
        pending.permissions.removeAll(asked);
        Iterator<Map.Entry<Callback, Set<String>>> entries = pending.callbacks.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Callback, Set<String>> entry = entries.next();
            Set<String> waiting = entry.getValue();
            // Example: waiting {CAMERA, RECORD_AUDIO}, asked {CAMERA} and granted {CAMERA} leave
            // {RECORD_AUDIO}. That set shares nothing with asked, so the callback keeps waiting. A
            // later answer that asks RECORD_AUDIO and grants nothing then calls onDenied.
            waiting.removeAll(granted);
            if (waiting.isEmpty()) {
                // The entry is removed through the iterator before its callback runs, so each
                // callback fires at most once.
                entries.remove();
                entry.getKey().onGranted();
            } else if (!java.util.Collections.disjoint(waiting, asked)) {
                entries.remove();
                entry.getKey().onDenied();
            }
        }
        // Stops listening once no callback is waiting.
        if (pending.callbacks.isEmpty()) {
            LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this);
        }
    }
}
