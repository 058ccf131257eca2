/*
 * Pairs optional paging details with a mutable, initially empty fulfillment list.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class OrderPojo(
    val page_data: PageData? = null,
    val fulfillments: ArrayList<Fulfillment> = ArrayList()

) : Serializable
