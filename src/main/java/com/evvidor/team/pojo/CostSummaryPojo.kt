/*
 * Box size, box price (zero by default) and optional first-order and details data.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class CostSummaryPojo(
        val box_size: String = "",
        val box_price: Double = 0.0,
        val first_order: FirstOrderPojo? = null,
        val details: DetailsPojo? = null) : Serializable
