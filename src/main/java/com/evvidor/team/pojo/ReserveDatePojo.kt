/*
 * Pairs a date string with an optional PrettyDatePojo, which defaults to null.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ReserveDatePojo(val date: String = "", val pretty: PrettyDatePojo? = null): Serializable
