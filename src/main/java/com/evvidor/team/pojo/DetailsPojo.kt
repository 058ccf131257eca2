/*
 * Pairs optional discount and credit details, both mutable and null by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class DetailsPojo(
        var discount_info: DiscountInfoPojo? = null,
        var credits: CreditsPojo? = null
): Serializable
