/*
 * Serializable onboarding context in which the zip code defaults to empty and the meal plan to
 * null.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class OnboardingContextPojo(
        val shipping_zip: String = "",
        val meal_plan: MealPlanPojo? = null) : Serializable
