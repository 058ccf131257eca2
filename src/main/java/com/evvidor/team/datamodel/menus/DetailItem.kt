/*
 * Holds the detail fields of one menu item as nullable values, plus four lists that are never
 * null. Both constructors are private, so other Kotlin code cannot build an instance directly.
 * Being Serializable lets it be passed as a whole.
 */
package com.evvidor.team.datamodel.menus

import com.evvidor.team.pojo.ChefPojo
import com.evvidor.team.pojo.NutritionFactsPojo
import com.evvidor.team.pojo.PricePojo
import com.evvidor.team.pojo.RatingPojo

import java.io.Serializable

/**
 * The four list parameters have no defaults, so every call to this constructor must supply them.
 * All other values may be left null.
 */
data class DetailItem private constructor(
        val id: Int? = null,
        val name: String? = null,
        val photoUrl: String? = null,
        val zoomPhotoUrl: String? = null,
        val subtitle: String? = null,
        val description: String? = null,
        val chef: ChefPojo? = null,
        val chefId: Int? = null,
        val availability: String? = null,
        val isSpicy: Boolean? = null,
        val feeds: Int? = null,
        val price: PricePojo? = null,
        val rating: RatingPojo? = null,
        val featuredFarmTag: String? = null,
        val ingredientSources: MutableList<String>,
        val dietaryPreferences: MutableList<String>,
        val prepInstructions: String? = null,
        val ovenInstructions: String? = null,
        val microwaveInstructions: String? = null,
        val servingInstructions: String? = null,
        val ingredientList: MutableList<String>,
        val allergens: MutableList<String>,
        val nutritions: NutritionFactsPojo? = null,
        val minimal_nutrition_facts: NutritionFactsPojo? = null,
        val optionalIngredientsLabel: String? = null,
        val priceMode: String? = null) : Serializable {
    
    /**
     * Gives the four lists fresh empty mutable lists and leaves every other field null. For
     * example, such an item has a null name and an empty allergens list.
     */
    private constructor() :
            this(ingredientSources = mutableListOf<String>(),
                    dietaryPreferences = mutableListOf<String>(),
                    ingredientList = mutableListOf<String>(),
                    allergens = mutableListOf<String>())
}
