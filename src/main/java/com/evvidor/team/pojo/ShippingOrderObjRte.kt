/*
 * Wraps an onboarding context that is required, because unlike ShippingOrderObj it has no default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ShippingOrderObjRte(val onboarding_context: OnboardingContextPojoRte) : Serializable
