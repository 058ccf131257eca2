/*
 * Destination lat and lng are kept as strings, defaulting empty, not null.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class TrackDestination(
        val lat : String = "",
        val lng : String = ""
) : Serializable
