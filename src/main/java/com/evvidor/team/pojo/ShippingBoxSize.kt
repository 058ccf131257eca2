/*
 * Describes a size; every field defaults to zero or an empty string.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ShippingBoxSize(
    val price: Double = 0.toDouble(),
    val entrees: Int = 0,
    val name: String = "",
    val servings: Int = 0,
    val proteinPoints: Int = 0
) : Serializable
