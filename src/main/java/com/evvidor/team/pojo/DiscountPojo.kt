/*
 * Describes one discount's type and amount, with an optional reason that defaults to null.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class DiscountPojo(
    val type: String = "",
    val amount: Double = 0.0,
    val reason: ReasonPojo? = null
) : Serializable
