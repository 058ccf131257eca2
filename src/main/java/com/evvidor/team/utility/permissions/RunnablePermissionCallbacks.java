package com.evvidor.team.utility.permissions;

import android.support.annotation.NonNull;

import com.garvonia.androidpermissions.PermissionsReceiver;

/**
 * Adapts a pair of runnables to the permission callback: onGranted() runs the granted action,
 * onDenied() runs the denied action.
 */
public final class RunnablePermissionCallbacks implements PermissionsReceiver.Callback {

    private final Runnable granted;
    private final Runnable denied;

    public RunnablePermissionCallbacks(@NonNull Runnable granted,
                                       @NonNull Runnable denied) {
        this.granted = granted;
        this.denied = denied;
    }

    @Override
    public final void onGranted() {
        granted.run();
    }

    @Override
    public final void onDenied() {
        denied.run();
    }

}
