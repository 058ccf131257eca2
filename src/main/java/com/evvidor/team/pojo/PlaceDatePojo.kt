/*
 * Pairs a date string with an optional PrettyDatePojo, and the class is open for subclassing.
 */
package com.evvidor.team.pojo

import java.io.Serializable

open class PlaceDatePojo (
		val date:String = "",
        val pretty: PrettyDatePojo? = null

): Serializable
