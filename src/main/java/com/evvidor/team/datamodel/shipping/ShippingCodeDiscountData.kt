/*
 * Serializable holder pairing a code string with its onboarding context.
 */
package com.evvidor.team.datamodel.shipping

import com.evvidor.team.pojo.OnboardingContextPojo

import java.io.Serializable

data class ShippingCodeDiscountData (
        private val code: String,
        private val onboarding_context: OnboardingContextPojo
) : Serializable
