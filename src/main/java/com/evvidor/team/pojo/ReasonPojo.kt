/*
 * Carries a reason as a code string plus a details string.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ReasonPojo(val code: String = "",
                      val details: String = "") : Serializable
