/*
 * Holds three strings, day, date and medium, each defaulting to empty; Serializable.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class PrettyDatePojo (
		val day:String = "",
        val date:String = "",
        val medium:String = ""

): Serializable
