/*
 * Holds an account's profile, credit balance, location, subscription, default payment and card
 * details, and invitation sharing texts as one immutable value. Every field has a default: empty
 * string, zero, or null for error and the nested objects.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Serializing an instance fails unless each non-null nested object is also serializable.
 * Coordinates stay strings.
 */
data class AccountOverviewPojo(
    val error: String? = null,
    val name: String = "",
    val first_name: String = "",
    val last_name: String = "",
    val email: String = "",
    val phone: String = "",
    val avatar: Avatar? = null,
    val credit_balance: Double = 0.toDouble(),
    val default_address: DefaultAddress? = null,
    val lat: String = "",
    val lon: String = "",
    val subscription: AccountSubscription? = null,
    val default_payment_method: PaymentPojo? = null,
    val default_card_last_4: String = "",
    val default_card_type: String = "",
    val default_card_expiration: String = "",
    val invitation_title: String = "",
    val invitation_text: String = "",
    val social_text: String = "",
    val invitation_url: String = "",
    val facebook_text: String = "",
    val twitter_text: String = "",
    val email_text: String = ""
) : Serializable
