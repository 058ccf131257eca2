/*
 * Describes today's status: whether it is closed, the date text and a closed message.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

data class TodayPojo(

        val is_closed: Boolean = false,

        val date: String? = null,

        val closed_message: ClosedMessagePojo? = null
): Serializable {
    /**
     * Parsed only on first access and then cached, so a date not in yyyy-MM-dd form throws at that
     * access, not when the object is built.
     */
    val parsedDate: LocalDate by lazy { DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(date) }
}
