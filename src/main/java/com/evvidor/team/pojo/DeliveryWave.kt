/*
 * Pairs promo text with a discount percent kept as a string, both empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class DeliveryWave(
        val promo_text: String = "",
        val discount_percent: String = ""
) : Serializable
