package com.evvidor.team.pojo.v7

import java.io.Serializable
import org.joda.time.LocalDate

data class MenuAvailabilityPojo(val today: TodayPojo? = null,
                                val zip_code: String? = null,
                                val settings: MenuSettingsPojo? = null,
                                val days: List<DayPojo> = mutableListOf()) : Serializable {

    /**
     * Computed once on first access, so later changes to days are not reflected.
     */
    val firstAvailableDay: LocalDate by lazy { //To avoid retrieve it from the list every time it is needed
        // Picks the first day flagged as next available that is not closed; if none matches,
        // today's local date is used instead.
        val availableDay: DayPojo? = days.firstOrNull { it.is_next_available && !it.is_closed }
        availableDay?.parsedDate ?: LocalDate.now()
    }
}
