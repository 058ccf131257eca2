/*
 * Immutable, Serializable holder for entitlement lists, promo banners, optional social, regulars
 * and membership sections, and error text.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * With no arguments, every list starts empty and every other field is null.
 */
data class UserEntitlementPojo(
        val entitlements: List<String> = arrayListOf(),
        val enrollments: List<String> = arrayListOf(),
        val banners: List<PromoBannerPojo> = arrayListOf(),
        val social: EntitlementSocialPojo? = null,
        val regulars: EntitlementRegulars? = null,
        val membership: EntitlementMembership? = null,
        val available_services: List<String> = arrayListOf(),
        val error: String? = null
) : Serializable
