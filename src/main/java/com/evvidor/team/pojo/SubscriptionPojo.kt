/*
 * Holds a subscription reply's two tokens, result text, error text and flags; every field has a
 * default, so a no-argument instance exists.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class SubscriptionPojo(
        val auth_token: String = "",
        val user_identity_token: String = "",
        val result: String = "",
        val is_zip_eligible: Boolean = false,
        val email_type: String = "",
        val errors: String? = null,
        val promo_applied: Boolean = false
) : Serializable
