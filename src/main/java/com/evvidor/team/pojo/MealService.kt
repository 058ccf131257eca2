package com.evvidor.team.pojo

import com.google.gson.JsonObject
import java.io.Serializable

/**
 * Serializable requires every field to be serializable too, and JsonObject from Gson does not
 * implement Serializable.
 */
data class MealService(
    val state_flags: Int = 0,
    val sections: MutableList<SectionPojo> = mutableListOf(),
    val chefs: JsonObject? = null,
    val kickoff: OffTime? = null,
    val cutoff: OffTime? = null
) : Serializable
