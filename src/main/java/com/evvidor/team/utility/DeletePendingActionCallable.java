/*
 * Deletes one queued PendingAction row from the Room database and returns true.
 * PreferenceStore.deletePendingAction runs it when a subscriber arrives.
 */
package com.evvidor.team.utility;

import com.evvidor.team.persistence.models.PendingAction;

import java.util.concurrent.Callable;

final class DeletePendingActionCallable implements Callable {
    private final PreferenceStore owner;
    private final PendingAction action;

    DeletePendingActionCallable(PreferenceStore owner, PendingAction action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object call() {

        // Room rejects DAO calls on the main thread by default, so the Flowable that runs this
        // needs a background scheduler.
        owner.database.pendingActionDao().delete(action);

        return true;
    }
}
