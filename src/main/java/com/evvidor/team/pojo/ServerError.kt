/*
 * Wraps an optional ErrorsPojo, null by default, as a Serializable value.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ServerError(
    val errors: ErrorsPojo? = null
) : Serializable
