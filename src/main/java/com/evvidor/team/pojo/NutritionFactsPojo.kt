/*
 * Carries one set of nutrition label values as a serializable data class. Calories and calories
 * from fat are integers that default to 0. Every other value, servings per container included, is
 * a string that defaults to empty, so amounts are kept as text rather than numbers.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Every parameter has a default, so the class can be built with no arguments. Equality and copy
 * cover all eighteen fields.
 */
data class NutritionFactsPojo(val servings_per_container: String = "",
                              val calories: Int = 0,
                              val calories_from_fat: Int = 0,
                              val total_fat: String = "",
                              val saturated_fat: String = "",
                              val trans_fat: String = "",
                              val polyunsaturated_fat: String = "",
                              val monounsaturated_fat: String = "",
                              val cholesterol: String = "",
                              val sodium: String = "",
                              val total_carbohydrate: String = "",
                              val dietary_fiber: String = "",
                              val sugar: String = "",
                              val protein: String = "",
                              val vitaminA: String = "",
                              val vitaminC: String = "",
                              val calcium: String = "",
                              val iron: String = "") : Serializable
