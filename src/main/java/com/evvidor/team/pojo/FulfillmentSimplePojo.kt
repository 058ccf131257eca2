/*
 * Serializable result carrying fulfillment ids and a nullable error; ids default to an empty list.
 */
package com.evvidor.team.pojo

import java.io.Serializable
import java.util.LinkedList

data class FulfillmentSimplePojo (
        val error: String? = null,
        val fulfillment_ids: LinkedList<Int> = LinkedList()
) : Serializable
