/*
 * Range text and integer minutes, with an optional TrackAt updated_at.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class TrackETA(
    val range: String = "",
    val minutes: Int = 0,
    val updated_at: TrackAt? = null
) : Serializable
