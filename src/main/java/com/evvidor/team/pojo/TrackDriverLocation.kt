/*
 * Lat and lng stored as strings, plus an optional TrackAt updated_at.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class TrackDriverLocation(
        val lat: String = "",
        val lng: String = "",
        val updated_at: TrackAt? = null
) : Serializable
