/*
 * One day's date string plus two flags that default to false.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

data class DayPojo(val date: String? = null,
                   val is_closed: Boolean = false,
                   val is_next_available: Boolean = false): Serializable {

    /**
     * Parsed once on first read and then cached; a date not in yyyy-MM-dd form makes that read
     * throw.
     */
    val parsedDate: LocalDate by lazy { DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(date) }
}
