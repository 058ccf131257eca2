package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Serializable requires every field to be serializable too, so chefs is read as a map, which Gson
 * fills with serializable maps, lists and values.
 */
data class MealService(
    val state_flags: Int = 0,
    val sections: MutableList<SectionPojo> = mutableListOf(),
    val chefs: Map<String, Any>? = null,
    val kickoff: OffTime? = null,
    val cutoff: OffTime? = null
) : Serializable
