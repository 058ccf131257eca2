/*
 * Holds a price as dollar, cent and per-person strings, each empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class PricePojo(
        val dollars: String = "",
        val cents: String = "",
        val per_person: String = ""
) : Serializable
