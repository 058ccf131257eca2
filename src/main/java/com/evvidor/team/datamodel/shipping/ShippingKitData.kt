/*
 * Serializable price and entree count, exposed to Java as plain fields.
 */
package com.evvidor.team.datamodel.shipping

import java.io.Serializable

data class ShippingKitData(
        @JvmField val price: Double,
        @JvmField val entrees: Int
) : Serializable
