/*
 * Holds one shippable meal item as a flat data record. It carries text fields, counts, flags and
 * string lists, plus nested price, rating, photo, nutrition and chef objects that default to null.
 * Every property has a default, so an empty instance can be built.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also emits a no-argument JVM constructor. Java
 * serialization fails unless each non-null nested object is itself Serializable. Generated equals
 * compares the lists by content.
 */
data class ShippingItemPojo(
        val available_on: String = "",
        val availability: String = "",
        val id: Int = 0,
        val name: String = "",
        val subtitle: String = "",
        val description: String = "",
        val position: Int = 0,
        val url: String = "",
        val price: PricePojo? = null,
        val rating: RatingPojo? = null,
        val prep_instructions: String = "",
        val oven_instructions: String = "",
        val microwave_instructions: String = "",
        val serving_instructions: String = "",
        val show_instructions: Boolean = false,
        val feeds: Int = 0,
        val section: String = "",
        val meal_type: String = "",
        val is_recently_added: Boolean = false,
        val dietary_preferences: MutableList<String> = mutableListOf(),
        val allergens: MutableList<String> = mutableListOf(),
        val is_spicy: Boolean = false,
        val qty_remaining: Int = 0,
        val photos: PhotosPojo? = null,
        val meal_service: String = "",
        val ingredient_list: MutableList<String> = mutableListOf(),
        val nutrition_facts: NutritionFactsPojo? = null,
        val chef: ChefPojo? = null
) : Serializable
