/*
 * Holds one address record as read-only values, and being Serializable it can be passed through
 * standard Java serialization.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Every parameter has a default, so a call with no arguments yields id 0, empty strings everywhere
 * and null errors; latitude and longitude are kept as strings.
 */
data class DefaultAddress(
		val id: Int = 0,
		val addressable_type: String = "",
		val label: String = "",
		val first_name: String = "",
		val last_name: String = "",
		val company: String = "",
		val phone: String = "",
		val line_1: String = "",
		val line_2: String = "",
		val std_line_1: String = "",
		val std_line_2: String = "",
		val city: String = "",
		val state: String = "",
		val zipcode: String = "",
		val plus4: String = "",
		val rdi: String = "",
		val lat: String = "",
		val lng: String = "",
		val delivery_instructions: String = "",
		val driver_notes: String = "",
		val full_address: String = "",
		val errors: Error? = null) : Serializable
