/*
 * Carries a meal plan's box size, weekday, address id and preferences; every field has a default,
 * and the class is Java-serializable.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MealPlanPojo(
    val box_size: String? = "",
    val weekday: Int = 0,
    val address_id: Int = 0,
    val meal_plan_preferences: MutableList<MealPlanPreference> = mutableListOf()
) : Serializable
