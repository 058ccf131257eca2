/*
 * Wraps a list of active carts, empty by default, as one serializable value.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class CartSession(val active_carts: ArrayList<ActiveCarts> = ArrayList<ActiveCarts>()) : Serializable {}
