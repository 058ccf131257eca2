/*
 * Serializable pair of preformatted cutoff time text and its period.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class SamedayCutoffPretty(
        val hours_minutes: String = "",
        val period: String = ""
): Serializable
