/*
 * Stores a latitude and longitude pair, with both defaulting to 0.0.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class GeoLocation(val lat: Double = 0.0,
                       val lng: Double = 0.0): Serializable
