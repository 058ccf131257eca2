/*
 * Serializable holder of a cart id and its fulfillment center.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ActiveCarts(
	val id: Int = 0,
	val fulfillment_center: String = ""
) : Serializable
