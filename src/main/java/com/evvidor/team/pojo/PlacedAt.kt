/*
 * Pairs an Int that defaults to 0 with an optional PlacedTime.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class PlacedAt (
		val api:Int = 0,
        val pretty: PlacedTime? = null

): Serializable
