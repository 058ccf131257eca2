/*
 * Carries a box size, weekday, preferences and a Long-to-Int meal selection map, all with defaults
 * and serializable.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MealPlanPojoRte @JvmOverloads constructor(
    val box_size: String? = "",
    val weekday: Int = 0,
    val meal_plan_preferences: MutableList<MealPlanPreference> = mutableListOf(),
    val meal_selections: Map<Long, Int> = hashMapOf()
) : Serializable
