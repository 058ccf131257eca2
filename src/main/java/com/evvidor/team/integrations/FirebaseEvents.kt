/*
 * Logs signup, login, cart, purchase and weekly-plan events to Firebase Analytics through the
 * application's shared analytics instance. Each method builds a new Bundle, stores every value as
 * a string, and logs it under a fixed event name. The parameter keys are kept in private fields,
 * so paired events such as skipped and unskipped use consistent names.
 */
package com.evvidor.team.integrations

import android.os.Bundle
import com.evvidor.team.MunchApplication

object FirebaseEvents {
    /**
     * The auth token key is shared by the signup, login and every purchase event, so they can be
     * joined on the same parameter.
     */
    private val authTokenKey = "auth_token"
    private val priceTotalKey = "price_total"
    private val weeklySkippedIdKey = "weekly_skipped_id"
    private val weeklyUnskippedIdKey = "weekly_unskipped_id"
    private val weeklyPriceTotalKey = "weekly_price_total"

    @JvmStatic
    fun trackSignUp(authToken: String) {
        val bundle = Bundle()
        bundle.putString(authTokenKey, authToken)
        MunchApplication.getInstance().firebaseAnalytics.logEvent("user_sign_up", bundle)
    }

    fun trackLogIn(authToken: String) {
        val bundle = Bundle()
        bundle.putString(authTokenKey, authToken)
        MunchApplication.getInstance().firebaseAnalytics.logEvent("user_log_in", bundle)
    }

    fun trackItemAdded(itemId: Long) {
        val bundle = Bundle()
        // Ids and totals are sent as text. For example, item 42 becomes "42" and a total of 19.5
        // becomes "19.5".
        bundle.putString("item_id", itemId.toString())
        MunchApplication.getInstance().firebaseAnalytics.logEvent("item_added_to_cart", bundle)
    }

    @JvmStatic
    fun trackFirstTimePurchase(authToken: String, priceTotal: Double) {
        val bundle = Bundle()
        bundle.putString(authTokenKey, authToken)
        bundle.putString(priceTotalKey, priceTotal.toString())
        // The currency is fixed to "USD" for every purchase event here, and the total itself is
        // not converted.
        bundle.putString("currency", "USD")
        MunchApplication.getInstance().firebaseAnalytics.logEvent("first_time_purchase", bundle)
    }

    @JvmStatic

    fun trackPurchase(authToken: String, priceTotal: Double) {
        val bundle = Bundle()
        bundle.putString(authTokenKey, authToken)
        bundle.putString(priceTotalKey, priceTotal.toString())
        bundle.putString("currency", "USD")
        MunchApplication.getInstance().firebaseAnalytics.logEvent("purchase", bundle)
    }

    fun trackWeeklyPurchase(authToken: String, priceTotal: Double) {
        val bundle = Bundle()
        bundle.putString(authTokenKey, authToken)
        // Weekly purchases use their own total key, which keeps them apart from the price_total of
        // one-off purchases.
        bundle.putString(weeklyPriceTotalKey, priceTotal.toString())
        bundle.putString("currency", "USD")
        MunchApplication.getInstance().firebaseAnalytics.logEvent("weekly_purchase", bundle)
    }

    fun trackWeeklySkipped(itemId: Long) {
        val bundle = Bundle()
        bundle.putString(weeklySkippedIdKey, itemId.toString())
        MunchApplication.getInstance().firebaseAnalytics.logEvent("weekly_skipped", bundle)
    }

    fun trackWeeklyUnskipped(itemId: Long) {
        val bundle = Bundle()
        bundle.putString(weeklyUnskippedIdKey, itemId.toString())
        MunchApplication.getInstance().firebaseAnalytics.logEvent("weekly_unskipped", bundle)
    }

}
