/*
 * Serializable order details in which swap_enabled defaults to false and selections defaults to a
 * newly allocated empty list.
 */
package com.evvidor.team.pojo

import java.io.Serializable
import java.util.ArrayList

data class OrderDetailsPojo(
        val meal_type: String = "",
        val swap_enabled: Boolean = false,
        val selections: List<SelectionsPojo> = ArrayList()) : Serializable
