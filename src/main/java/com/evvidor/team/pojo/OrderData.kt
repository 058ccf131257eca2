/*
 * Serializable order summary that holds fees, discount and tax as Doubles but totals and subtotal
 * as Strings; every field has a default.
 */
package com.evvidor.team.pojo

import java.io.Serializable
import java.util.ArrayList

/**
 * The default for ordered_items is evaluated on each construction, so instances never share one
 * list.
 */
data class OrderData(
    val delivery_fee: Double = 0.0,
    val discount: Double = 0.0,
    val total_cost: String = "",
    val subtotal: String = "",
    val tax: Double = 0.0,
    val code: String = "",
    val placed_at: PlacedAt? = null,
    val status: String = "",
    val total: String = "",
    val ordered_items: ArrayList<OrderItem> = ArrayList()
) : Serializable
