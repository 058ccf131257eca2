/*
 * Result holder with success and lunch_available flags, both false by default, plus nullable error
 * details.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class LunchWaitlistPojo(
    val success: Boolean = false,
    val lunch_available: Boolean = false,
    val error: String? = null,
    val errors: ErrorsPojo? = null
) : Serializable
