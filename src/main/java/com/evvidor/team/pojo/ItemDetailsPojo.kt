/*
 * Serializable item details holding recommended schedule integers and reviews, each defaulting to
 * an empty ArrayList.
 */
package com.evvidor.team.pojo

import java.io.Serializable
import java.util.ArrayList

data class ItemDetailsPojo(val recommended_item_schedules: List<Int> = ArrayList(), val reviews: List<ItemReviews> = ArrayList()) : Serializable
