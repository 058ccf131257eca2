/*
 * Describes an item by id and name, with optional photos and a favorite flag that defaults to
 * false.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ReminderFavorite (
        val item_id: Int = 0,
        val name: String = "",
        val photos: PhotosPojo? = null,
        val is_favorite: Boolean = false
) : Serializable
