/*
 * Immutable holder for a login result, with optional nested user, omniauth and pricing-notice
 * objects.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Every property has a default, so all arguments may be omitted; only error and the three nested
 * objects may be null.
 */
data class LoginPojo(
    val success: Boolean = false ,
    val auth_token: String = "",
    val login: String ="",
    val name: String ="",
    val user_id: Int = 0,
    val user_identity_token: String ="",
    val error: String? = null,
    val message: String = "",
    val code: String = "",
    val user: LoginUser? = null ,
    val omniauth: OmniAuth?=null,
    val membership_pricing_notice: MembershipPricingNotice? = null
): Serializable
