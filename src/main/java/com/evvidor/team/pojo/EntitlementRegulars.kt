/*
 * Pairs a subscribed flag, false by default, with a card list, empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable
import java.util.ArrayList

data class EntitlementRegulars(
        val subscribed: Boolean = false,
        val cards: List<EntitlementRegularsCard> = ArrayList()
) : Serializable
