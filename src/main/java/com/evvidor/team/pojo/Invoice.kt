/*
 * Serializable invoice record of three string fields, each defaulting to an empty string.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class Invoice(val billing_date: String = "", val paid_by_payment_method: String = "", val created_at: String = "") : Serializable
