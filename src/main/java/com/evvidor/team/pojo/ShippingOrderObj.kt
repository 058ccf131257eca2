/*
 * Wraps an optional onboarding context that defaults to null, so the class can be built with no
 * arguments.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ShippingOrderObj(val onboarding_context: OnboardingContextPojo? = null) : Serializable
