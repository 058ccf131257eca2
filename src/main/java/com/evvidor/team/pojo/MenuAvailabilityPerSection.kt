/*
 * Holds one menu section's inventory counts and display flags as a Serializable value; every field
 * defaults to zero or false.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MenuAvailabilityPerSection(
        val total: Int = 0,
        val sold_out: Int = 0,
        val remaining: Int = 0,
        val low: Boolean = false,
        val show_sold_out: Int = 0,
        val show_message: Boolean = false,
        val show_tile: Boolean = false,
        val sold_out_limit: Int = 0

) : Serializable
