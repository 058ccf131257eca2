/*
 * Pairs a price label with its total amount; either may be null.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

data class PricePojo(
        val label: String? = null,
        val total: PriceTotalPojo? = null
): Serializable
