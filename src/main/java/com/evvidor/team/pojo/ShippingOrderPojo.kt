/*
 * Carries an order result made of a success flag, an optional error string and a nullable list of
 * error strings.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ShippingOrderPojo(
        val success: Boolean = false,
        val error: String? = null,
        val errors: List<String>? = ArrayList())
    : Serializable
