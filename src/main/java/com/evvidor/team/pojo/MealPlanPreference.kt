/*
 * Holds one meal type's shipping box choices and shared flag, all mutable and serializable.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MealPlanPreference(
    var meal_type: String = "",
    var is_shared: Boolean = false,
    var choices: MutableList<ShippingBoxChoice> = mutableListOf()
) : Serializable
