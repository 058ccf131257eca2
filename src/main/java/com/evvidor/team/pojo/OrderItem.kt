/*
 * Immutable record of one ordered item: quantity, name, price text, instructions and optional
 * photos.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * All parameters default, allowing a no-argument construction.
 */
data class OrderItem(val oid: Int = 0,
                     val available_on: String = "",
                     val quantity: Int = 0,
                     val name: String = "",
                     val subtitle: String = "",
                     val price: String = "",
                     val special_instruction: String = "",
                     val photos: Photos? = null) : Serializable {
}
