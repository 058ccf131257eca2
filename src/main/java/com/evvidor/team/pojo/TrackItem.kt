/*
 * Item name, price as text, integer quantity and optional photo set.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class TrackItem(
    val photos: TrackItemPhoto? = null,
    val name: String = "",
    val price: String = "",
    val quantity: Int = 0
) : Serializable
