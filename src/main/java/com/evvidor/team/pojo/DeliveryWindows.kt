/*
 * Holds one delivery window's timing, ETA, availability, disabled state and pricing as a read-only
 * Serializable value with a default for every field.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Because every parameter has a default, an instance can be built with no arguments or with only
 * the fields a caller knows.
 */
data class DeliveryWindows(
        val id: Int = 0,
        val label: String = "",
        val meal_service: String = "",
        val kickoff: String = "",
        val cutoff: String = "",
        val availability: String = "",
        val eta: String = "",
        val eta_minutes: Int = 0,
        val eta_range: String = "",
        val ondemand: Boolean = false,
        val disabled: Boolean = false,
        val disabled_reason: String = "",
        val selected: Boolean = false,
        val pricing_info: String = ""
) : Serializable
