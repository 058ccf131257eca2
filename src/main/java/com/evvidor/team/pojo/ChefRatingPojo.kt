/*
 * Rating count and average, both mutable and zero until assigned.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ChefRatingPojo(var count: Int = 0, var avg: Double = 0.0) : Serializable
