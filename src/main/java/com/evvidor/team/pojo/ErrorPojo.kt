/*
 * Serializable wrapper around a single error string, empty when not given.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ErrorPojo(
        val error: String = ""
) : Serializable
