/*
 * Minimal result: a success flag, an optional error and a non-null message.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ReviewSimplePojo(val error: String? = null, val success: Boolean = false, val message: String = ""): Serializable
