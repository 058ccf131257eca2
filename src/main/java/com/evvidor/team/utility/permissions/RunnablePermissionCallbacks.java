package com.evvidor.team.utility.permissions;

import android.support.annotation.NonNull;

import com.garvonia.androidpermissions.c_2;

/**
 * Adapts a pair of runnables to the permission callback: a() runs the granted action, b() runs the
 * denied action.
 */
public final class RunnablePermissionCallbacks implements c_2.a_2 {

    private final Runnable granted;
    private final Runnable denied;

    public RunnablePermissionCallbacks(@NonNull Runnable granted,
                                       @NonNull Runnable denied) {
        this.granted = granted;
        this.denied = denied;
    }

    @Override
    public final void a() {
        granted.run();
    }

    @Override
    public final void b() {
        denied.run();
    }

}
