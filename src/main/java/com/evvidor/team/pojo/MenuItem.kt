/*
 * Holds one menu item's data as a serializable data class whose constructor properties all have
 * defaults, so partial data still builds an instance. A lowercase copy of the dietary preferences
 * is derived on demand.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor. The
 * generated equals and hashCode cover all constructor properties, including the mutable cartQty,
 * chef and visibility, so changing those changes the hash.
 */
data class MenuItem(
    val available_on: String = "",
    val availability: String = "",
    val origin: Int = 0,
    val id: Int = 0,
    val name: String = "",
    val subtitle: String = "",
    val description: String = "",
    val position: Int = 0,
    val custom_url: String = "",
    val price_mode: String = "",
    val url: String = "",
    val price: PricePojo? = null,
    val taxable: Boolean = false,
    val rating: RatingPojo? = null,
    val prep_instructions: String = "",
    val oven_instructions: String = "",
    val microwave_instructions: String = "",
    val serving_instructions: String = "",
    val show_instructions: Boolean = false,
    val stovetop_instructions: String = "",
    val recipe_card_url: String = "",
    val feeds: Int = 0,
    val section: String = "",
    val meal_type: String = "",
    val featured_source_tag: String = "",
    val ingredient_sources: MutableList<String> = mutableListOf(),
    val is_recently_added: Boolean = false,
    val dietary_preferences: MutableList<String> = mutableListOf(),
    val allergens: MutableList<String> = mutableListOf(),
    val is_spicy: Boolean = false,
    val qty_remaining: Int = -1,
    val photos: PhotosPojo? = null,
    val custom_button_text: String = "",
    val analytics_event: String = "",
    val meal_service: String = "",
    val ingredient_list: ArrayList<String> = arrayListOf(),
    val nutrition_facts: NutritionFactsPojo? = null,
    val minimal_nutrition_facts: NutritionFactsPojo? = null,
    val optional_ingredients_label: String = "",
    var chef: Int = 0,
    var visibility: Boolean = false,
    val cooking_method: String = "",
    val meal_class: String = "",
    val is_recentlyAdded: Boolean = false,
    val is_third_party_item: Boolean = false,
    val meal_callout: String = "",
    val meal_class_description: String = "",
    val primary_menu_planning_tag: String = "",
    val secondary_menu_planning_tag: String = "",
    var cartQty: Int =0
) : Serializable{
    // Not a constructor property, so equals, hashCode, copy and toString leave it out.
    val dietaryPreferencesLowerCase: MutableList<String>
        get() {
            // A new list is built on every read, so editing it leaves dietary_preferences
            // unchanged.
            val dietaryPreferencesLowerCass = mutableListOf<String>()
            // toLowerCase uses the default locale; for example ["Vegan", "GLUTEN-FREE"] becomes
            // ["vegan", "gluten-free"], and an empty source gives an empty list.
            dietary_preferences.forEach { dietaryPreferencesLowerCass.add(it.toLowerCase()) }
            return dietaryPreferencesLowerCass
        }
}
