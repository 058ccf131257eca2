/*
 * Holds a single tracking link string, empty unless one is given.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class DeliverySchedulePojo(
        val tracking_link: String = ""
) : Serializable
