/*
 * Describes one subscription's status, dates, renewal count, invoices, type and price, with
 * defaults throughout.
 */
package com.evvidor.team.pojo

import java.io.Serializable
import java.util.ArrayList

/**
 * Dates and price are plain strings, so nothing here parses them.
 */
data class AccountSubscription(
    val status_string: String = "",
    val status_type: String = "",
    val created_at: String = "",
    val expires_on: String = "",
    val is_active: Boolean = false,
    val n_renewals: Int = 0,
    val invoices: List<Invoice> = ArrayList(),
    val type: String = "",
    val price: String = ""
) : Serializable
