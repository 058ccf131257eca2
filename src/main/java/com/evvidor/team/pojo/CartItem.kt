/*
 * Holds one cart entry's meal details as an immutable, Java-serializable value object, with a
 * default for every property.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Since every parameter has a default, CartItem() builds an empty item: empty strings and lists,
 * zero numbers, false flags and null nested objects. Serializing an item with a non-null price,
 * rating, photos, nutrition_facts or chef succeeds only if that nested type is also Serializable.
 * Data-class equality compares every property, lists included.
 */
data class CartItem (val available_on: String = "",
                     val fulfillment_center: String = "",
                     val id: Int = 0,
                     val oid: Int = 0,
                     val name: String = "",
                     val subtitle: String = "",
                     val description: String = "",
                     val qty: Int = 0,
                     val url: String = "",
                     val price: PricePojo? = null,
                     val rating: RatingPojo? = null,
                     val prep_instructions: String = "",
                     val oven_instructions: String = "",
                     val microwave_instructions: String = "",
                     val stovetop_instructions: String = "",
                     val serving_instructions: String = "",
                     val show_instructions: Boolean = false,
                     val section: String = "",
                     val meal_type: String = "",
                     val dietary_preferences: ArrayList<String> = arrayListOf(),
                     val is_spicy: Boolean = false,
                     val qty_remaining: Int = 0,
                     val photos: PhotosPojo? = null,
                     val ingredient_list: ArrayList<String> = arrayListOf(),
                     val nutrition_facts: NutritionFactsPojo? = null,
                     val chef: ChefPojo? = null) : Serializable
