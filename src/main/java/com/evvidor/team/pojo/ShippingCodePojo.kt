/*
 * Holds a message plus optional checkout and errors, both null by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ShippingCodePojo(
    val message: String = "",
    val checkout: CheckoutPojo? = null,
    val errors: ErrorsPojo? = null
) : Serializable
