/*
 * Wraps a list of UpcomingDeliveriesPojo that is empty by default, as one Serializable value.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class UpcomingMealPlansPojo(

    val upcoming_deliveries: List<UpcomingDeliveriesPojo> = ArrayList<UpcomingDeliveriesPojo>()
) : Serializable
