/*
 * Bundles box sizes, box days and meal plan preferences into one serializable record.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Only meal_plan_preferences can be reassigned after construction.
 */
data class ShippingOptions(
        val sizes: MutableList<ShippingBoxSize> = mutableListOf(),
        val days: MutableList<ShippingBoxDay> = mutableListOf(),
        var meal_plan_preferences: MutableList<MealPlanPreference> = mutableListOf()
) : Serializable
