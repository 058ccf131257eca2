/*
 * Holds one fulfillment's tracking record. It carries the delivery date and window, meal service
 * and on-demand flags, and optional nested status, destination, ETA, driver, messages and wave
 * records, plus a list of items.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Only includes_reviews and review are var, so only those two can change after construction; items
 * defaults to an empty list.
 */
data class FulfillmentTrackPojo(val delivery_date: String = "",
                                var includes_reviews: Boolean = false,
                                var review: ReviewPendingPojo? = null,
                                val ondemand: Boolean = false,
                                val delivery_window: String = "",
                                val meal_service: String = "",
                                val status: TrackStatus? = null,
                                val destination: TrackDestination? = null,
                                val eta: TrackETA? = null,
                                val driver: TrackDriver? = null,
                                val messages: TrackMessage? = null,
                                val delivery_wave: TrackDeliveryWave? = null,
                                val items: List<TrackItem> = arrayListOf()): Serializable
