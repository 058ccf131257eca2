/*
 * Holds weekend and holiday flags, both false by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class Today(val weekend: Boolean = false, val holiday: Boolean = false) : Serializable
