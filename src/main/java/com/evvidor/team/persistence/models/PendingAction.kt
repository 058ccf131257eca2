/*
 * Room row for an action stored as a type string plus a payload string, also serializable for
 * passing between components.
 */
package com.evvidor.team.persistence.models

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

@Entity
data class PendingAction(@PrimaryKey(autoGenerate = true) @JvmField var id: Long,
                         @JvmField var payload: String,
                         @JvmField var type: String) : Serializable{
    companion object
}
