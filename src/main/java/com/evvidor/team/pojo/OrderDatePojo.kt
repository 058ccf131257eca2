/*
 * Serializable date holder with a raw date string and an optional pretty form that defaults to
 * null.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class OrderDatePojo(
        val date: String = "",
        val pretty: PrettyDatePojo? = null) : Serializable
