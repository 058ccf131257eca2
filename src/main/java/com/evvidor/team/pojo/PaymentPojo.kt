/*
 * Describes one payment method with card details and a default flag.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Expiry appears both as month and year and as a combined string; only error is nullable.
 */
data class PaymentPojo(val payment_type: String = "",
                       val id: String = "",
                       val email: String = "",
                       val is_default: Boolean = false,
                       val card_type: String = "",
                       val last_4: String = "",
                       val expiration_month: String = "",
                       val expiration_year: String = "",
                       val expiration_date: String = "",
                       val error: String? = null) : Serializable
