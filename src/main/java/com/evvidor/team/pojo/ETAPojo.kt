/*
 * Carries a success flag with ETA text and range, defaulting to false and empty strings.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ETAPojo(
        val success: Boolean = false,
        val eta: String = "",
        val eta_range: String = ""
) : Serializable
