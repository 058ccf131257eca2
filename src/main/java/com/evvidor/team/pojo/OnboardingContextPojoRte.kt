/*
 * Unlike OnboardingContextPojo, it has no defaults, so the zip code, meal plan and address must
 * all be given and cannot be null.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class OnboardingContextPojoRte(
        val shipping_zip: String,
        val meal_plan: MealPlanPojoRte,
        val address: RteAddressPojo) : Serializable
