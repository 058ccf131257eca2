/*
 * Holds a logout outcome: a success flag, false by default, and message text.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class LogoutPojo(
    val success: Boolean = false,
    val message: String=""
): Serializable
