/*
 * Passes the intent's permission list on as asked with nothing granted, so each callback waiting
 * on any of those permissions gets onDenied.
 */
package com.garvonia.androidpermissions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A dismissed permission notification counts as a refusal of the permissions it asked for. */
public final class NotificationDeletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PermissionsReceiver.sendResult(context, intent.getStringArrayExtra(PermissionsReceiver.EXTRA_PERMISSIONS), new String[0]);
    }
}
