/*
 * Room database with one table, filled by PendingAction rows and read or changed through the DAO
 * that Room generates for it.
 */
package com.evvidor.team.persistence

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import com.evvidor.team.persistence.models.PendingAction
import com.evvidor.team.persistence.models.PendingActionDao

/**
 * Any change to the PendingAction schema requires raising this version and supplying a migration.
 */
@Database(entities = [PendingAction::class], version = 1)
abstract class EvvidorDatabase : RoomDatabase() {

    abstract fun pendingActionDao(): PendingActionDao
}
