/*
 * Wraps an optional GeoLocation, and location stays null unless one is supplied.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class Geometry(val location: GeoLocation? = null): Serializable
