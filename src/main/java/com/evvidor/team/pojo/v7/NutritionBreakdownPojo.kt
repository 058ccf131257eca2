/*
 * Holds one nutrition label as a serializable record in which every field is nullable and defaults
 * to null.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

data class NutritionBreakdownPojo(

    val servings_per_container:String? = null,
    val calories:Int? = null,
    val calories_from_fat:Int? = null,
    val total_fat:String? = null,
    val saturated_fat:String? = null,
    val trans_fat:String? = null,
    val polyunsaturated_fat:String? = null,
    val monounsaturated_fat:String? = null,
    val cholesterol:String? = null,
    val sodium:String? = null,
    val total_carbohydrate:String? = null,
    val dietary_fiber:String? = null,
    val sugar:String? = null,
    val protein:String? = null,
    val vitamin_a:String? = null,
    val vitamin_c:String? = null,
    val calcium:String? = null,
    val iron:String? = null

): Serializable
