/*
 * Serializable text-and-cost value; defaults give empty text and zero cost.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class FirstOrderPojo (
        val text: String = "",
        val cost: Double = 0.0
) : Serializable
