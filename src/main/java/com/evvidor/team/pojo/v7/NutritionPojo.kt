/*
 * Holds serializable nutrition data: an optional-ingredients label plus minimal and total
 * breakdowns, all nullable.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

data class NutritionPojo(
        val optional_ingredients_label: String? = null,
        val minimal: NutritionBreakdownPojo? = null,
        val total: NutritionBreakdownPojo? = null
): Serializable
