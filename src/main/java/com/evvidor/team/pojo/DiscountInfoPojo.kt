/*
 * Groups discounts with total and applied amounts, defaulting to an empty list and zeros.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class DiscountInfoPojo(
        val discounts: List<DiscountPojo> = arrayListOf(),
        val total: Double = 0.0,
        val applied: Double = 0.0
) : Serializable
