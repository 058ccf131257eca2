/*
 * Serializable record of one fulfillment: its orders, driver, delivery timing text, code and
 * coordinates, all with defaults.
 */
package com.evvidor.team.pojo

import java.io.Serializable
import java.util.ArrayList

/**
 * is_pickup and todays_delivery are Ints defaulting to 0; lat and lng are strings, so they must be
 * parsed before numeric use.
 */
data class Fulfillment (
        val delivery_range: String = "",
        val delivery_date_pretty: String = "",
        val orders_data: ArrayList<OrderData> = arrayListOf(),
        val driver_name: String = "",
        val driver_avatar: String = "",
        val is_pickup: Int = 0,
        val code: String = "",
        val delivery_information: String = "",
        val todays_delivery: Int = 0,
        val std_line_1: String = "",
        val std_line_2: String = "",
        val lat: String = "",
        val lng: String = "",
        val eta: String = "",
        val fulfillment_id: Int = 0
) : Serializable
