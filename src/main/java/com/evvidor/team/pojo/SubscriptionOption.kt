/*
 * Describes one subscription choice with cadence and title strings and a Double price that
 * defaults to 0.0.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class SubscriptionOption(
    val cadence: String = "",
    val title: String = "",
    val price: Double = 0.0
) : Serializable
