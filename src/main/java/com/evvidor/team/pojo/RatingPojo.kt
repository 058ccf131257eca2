/*
 * Pairs a rating count with its average, and both are zero by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class RatingPojo(val count: Int = 0, val avg: Double = 0.0) : Serializable
