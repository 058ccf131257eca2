/*
 * Describes one delivery by id, with optional date objects, status strings, a nullable box_price
 * and a list of OrderDetailsPojo entries.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * pack_date uses the PlaceDatePojo type, and order_details defaults to a new empty ArrayList
 * rather than null.
 */
data class UpcomingDeliveriesPojo(

    val id: Int = 0,
    val order_date: OrderDatePojo? = null,
    val reserve_date: ReserveDatePojo? = null,
    val place_date: PlaceDatePojo? = null,
    val pack_date: PlaceDatePojo? = null,
    val original_date: OriginalDatePojo? = null,
    val status: String = "",
    val order_details: List<OrderDetailsPojo> = ArrayList<OrderDetailsPojo>(),
    val delivery_schedule: DeliverySchedulePojo? = null,
    val order_status_text: String = "",
    val box_price: String? = null
): Serializable
