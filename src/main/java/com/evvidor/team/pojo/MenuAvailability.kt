/*
 * Groups menu availability into one Serializable value: entree, side and kids section counts,
 * same-day and next-day status, holidays, cutoff timing and display text.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Every property has a default, so no-argument construction works; absent nested parts are null.
 */
data class MenuAvailability(
        val entrees: MenuAvailabilityPerSection? = null,
        val sides: MenuAvailabilityPerSection? = null,
        val kids: MenuAvailabilityPerSection? = null,
        val next_day: MenuNextDay? = null,
        val show_low_message: Boolean = false,
        val low_inventory_text: LowInventory? = null,
        val sameday_status: String = "",
        val today: Today? = null,
        val holidays: List<Holidays> = arrayListOf(),
        val next_available_date: TableContentPojo? = null,
        val service_days: String = "",
        val max_sameday_cutoff: MaxSamedayCutoff? = null,
        val minutes_until_cutoff: Int = 0,
        val formatted_text: FormattedText? = null
) : Serializable
