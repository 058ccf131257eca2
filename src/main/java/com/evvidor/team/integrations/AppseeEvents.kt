/*
 * Sends user identity and shopping events to Appsee. identifyUser sets the user id, and each track
 * method logs one value in a new map under a fixed event name.
 */
package com.evvidor.team.integrations

import com.appsee.Appsee

object AppseeEvents {
    fun identifyUser(userToken: String) {
        Appsee.setUserId(userToken)
    }

    fun trackAddItem(itemId: Long) {
        val params = HashMap<String, Any>()
        params.put("item_id", itemId)
        Appsee.addEvent("Add Item", params)
    }

    @JvmStatic

    fun trackViewCart(total: Double) {
        val params = HashMap<String, Any>()
        params.put("total", total)
        Appsee.addEvent("View Cart", params)
    }

    @JvmStatic

    fun trackPurchase(total: Double) {
        val params = HashMap<String, Any>()
        params.put("total", total)
        Appsee.addEvent("Purchase", params)
    }
}
