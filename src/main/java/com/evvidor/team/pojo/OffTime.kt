/*
 * Pairs a minute count with a text form, defaulting to 0 and empty.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class OffTime(val minutes: Int = 0, val pretty: String = "") : Serializable
