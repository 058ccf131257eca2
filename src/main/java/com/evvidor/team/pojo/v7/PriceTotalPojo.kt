/*
 * Holds a price as dollar and cents strings and turns it into a number.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

data class PriceTotalPojo(
        val dollars: String? = null,
        val cents: String? = null
): Serializable {
    /**
     * Joins the parts with a dot and parses, so "12" and "50" give 12.5; a null part becomes the
     * text "null" and parsing then throws NumberFormatException.
     */
    fun toFloat(): Float = "$dollars.$cents".toFloat()
    fun toDouble(): Double = "$dollars.$cents".toDouble()
}
