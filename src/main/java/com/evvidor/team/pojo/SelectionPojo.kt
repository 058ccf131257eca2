/*
 * Holds one selection as a Serializable data class; every parameter has a default, so it can be
 * built with no arguments.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class SelectionPojo(
        val id: Long? = null,
        val selection_id: Int = 0,
        val name: String = "",
        val feeds: Int = 0,
        val is_spicy: Boolean = false,
        val is_recently_added: Boolean = false,
        val url: String = "",
        val swap_enabled: Boolean = false,
        val subtitle: String = "",
        val photos: PhotosPojo? = null
) : Serializable
