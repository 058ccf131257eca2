/*
 * Holds two strings, hours_minutes and period, each empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class PlacedTime (
		val hours_minutes:String = "",
        val period:String = ""

): Serializable
