/*
 * Holds the details of one menu item as a serializable data class and can build one from a
 * shipping item. Every field has a default, so callers can set only the fields they have: lists
 * start empty, nullable fields start null and both flags start false. The companion factory copies
 * the shipping data field by field into nested price, image, instruction, nutrition and chef
 * objects. Any field it has no source for keeps its default.
 */
package com.evvidor.team.pojo.v7

import com.evvidor.team.pojo.ShippingItemPojo

import java.io.Serializable

/**
 * Fields declared with val, such as id and dietary_preferences, cannot be reassigned after
 * construction. The var fields can be changed later.
 */
data class MenuItemDetailPojo(
    val available_on: String? = null,
    val chef_id: Int? = null,
    val dietary_preferences: List<String> = arrayListOf(),
    val feeds: Int? = null,
    val id: Long? = null,
    var images: ImagesPojo? = null,
    var is_sold_out: Boolean = false,
    var is_spicy: Boolean = false,
    var name: String? = null,
    var price: PricePojo? = null,
    var status: String? = null,
    var badge: MenuItemBadgePojo? = null,
    var featured_source: String? = null,
    var ingredient_sources: List<String> = arrayListOf(),
    var slug: String? = null,

    var allergens: List<String> = arrayListOf(),
    var average_rating: Double? = null,
    var description: String? = null,
    var instructions: InstructionsPojo? = null,
    var meal_type: String? = null,
    var ingredients: List<String> = arrayListOf(),
    var nutrition: NutritionPojo? = null,
    var recipe_card_url: String? = null,
    var subtitle: String? = null,
    var chef: ChefPojo? = null,
    var reviews: List<MenuItemReviewPojo> = arrayListOf()
    
) : Serializable {
    companion object {
        /**
         * Requires photos, price, rating, nutrition_facts, chef and the chef's photos to be
         * non-null. Each is read with !!, so if any is null the call throws NullPointerException
         * and returns nothing. is_sold_out is true only on an exact match: an availability of
         * "sold_out" gives true, while "available" or null gives false. The same ingredient_list
         * reference fills both ingredient_sources and ingredients.
         */
        fun createFromShippingItem(p: ShippingItemPojo): MenuItemDetailPojo {
            // chef_id is passed as null, and status, badge, featured_source, slug and
            // recipe_card_url are left out, so all of them stay null. reviews gets a new empty
            // list. The price, instruction and nutrition objects get null in the slots the
            // shipping item has no value for.
            return MenuItemDetailPojo(
                available_on = p.available_on,
                chef_id = null,
                dietary_preferences = p.dietary_preferences,
                feeds = p.feeds,
                id = p.id.toLong(),
                
                images = ImagesPojo(
                    p.photos!!.menu_square__retina,
                    p.photos!!.menu_square_detail__retina,
                    p.photos!!.menu_square_detail_large__retina
                ),
                
                is_sold_out = "sold_out" == p.availability,
                is_spicy = p.is_spicy,
                name = p.name,
                price = PricePojo(
                    null,
                    PriceTotalPojo(
                        p.price!!.dollars,
                        p.price.cents
                    )
                ),
                ingredient_sources = p.ingredient_list,
                
                allergens = p.allergens,
                average_rating = p.rating!!.avg,
                description = p.description,
                instructions = InstructionsPojo(
                    p.prep_instructions,
                    p.microwave_instructions,
                    p.oven_instructions,
                    null,
                    p.serving_instructions
                ),
                meal_type = p.meal_type,
                ingredients = p.ingredient_list,
                nutrition = NutritionPojo(
                    null,
                    null,
                    NutritionBreakdownPojo(
                        p.nutrition_facts!!.servings_per_container,
                        p.nutrition_facts.calories,
                        p.nutrition_facts.calories_from_fat,
                        p.nutrition_facts.total_fat,
                        p.nutrition_facts.saturated_fat,
                        p.nutrition_facts.trans_fat,
                        p.nutrition_facts.polyunsaturated_fat,
                        p.nutrition_facts.monounsaturated_fat,
                        p.nutrition_facts.cholesterol,
                        p.nutrition_facts.sodium,
                        p.nutrition_facts.total_carbohydrate,
                        p.nutrition_facts.dietary_fiber,
                        p.nutrition_facts.sugar,
                        p.nutrition_facts.protein,
                        p.nutrition_facts.vitaminA,
                        p.nutrition_facts.vitaminC,
                        p.nutrition_facts.calcium,
                        p.nutrition_facts.iron
                    )
                ),
                subtitle = p.subtitle,
                
                chef = ChefPojo(
                    p.chef!!.name,
                    // the large photo serves for both of the last two image slots
                    ChedImagesPojo(
                        p.chef.photos!!.menu__retina,
                        p.chef.photos!!.menu_detail__retina,
                        p.chef.photos!!.large__retina,
                        p.chef.photos!!.large__retina
                    ),
                    p.chef.url
                ),
                reviews = arrayListOf()
                
            )
        }
    }
}
