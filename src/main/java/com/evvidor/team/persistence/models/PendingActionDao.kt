/*
 * Reads, adds and removes PendingAction rows through Room, which reruns the observed query after
 * inserts or deletes change the table.
 */
package com.evvidor.team.persistence.models

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import io.reactivex.Flowable

@Dao
interface PendingActionDao {
    /**
     * Emits the whole table on subscription and again after each change to it.
     */
    @Query("SELECT * FROM pendingaction")
    fun observeAll(): Flowable<List<PendingAction>>

    @Insert
    fun insert(pendingAction: PendingAction)

    /**
     * Rows are matched by primary key, so the passed object needs its stored id.
     */
    @Delete
    fun delete(pendingAction: PendingAction)
}
