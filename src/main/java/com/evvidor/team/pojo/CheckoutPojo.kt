/*
 * Holds box size, promo code and an optional cost summary, all defaulted.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class CheckoutPojo(val box_size:String = "",
                        val promo_code:String = "",
                        val cost_summary:CostSummaryPojo? = null) : Serializable{
}
