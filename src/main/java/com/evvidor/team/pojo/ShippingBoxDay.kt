/*
 * Describes a day option; unlike ShippingBoxChoice, selected is read-only here.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ShippingBoxDay(
        val name: String = "",
        val start_date: String = "",
        val weekday: Int = 0,
        val selected: Boolean = false
) : Serializable
