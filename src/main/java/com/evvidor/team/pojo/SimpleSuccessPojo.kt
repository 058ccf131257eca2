/*
 * Carries a success flag that defaults to false, an optional error string and optional ErrorsPojo
 * details.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class SimpleSuccessPojo(
        val success: Boolean = false,
        val error: String? = null,
        val errors: ErrorsPojo? = null)
    : Serializable
