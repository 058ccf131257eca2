/*
 * Driver name with an optional photo and location, either possibly null.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class TrackDriver(
        val name: String = "",
        val photo: DriverPhoto? = null,
        val location: TrackDriverLocation? = null
) : Serializable
