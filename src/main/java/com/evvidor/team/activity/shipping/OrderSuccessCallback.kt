/*
 * Handles a successful weekly order from the order summary screen. It sets the shared meal
 * services pending flag, sets the result code and finishes the activity.
 */
package com.evvidor.team.activity.shipping

import com.evvidor.team.MunchApplication
import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.pojo.ShippingOrderPojo

/**
 * A placed weekly order marks the meal services as pending, so the upcoming deliveries screen
 * shows its order-placed header, and returns to the main screen with result 122, on which it
 * shows that screen.
 */
internal class OrderSuccessCallback(private val activity: WeeklyOrderSummaryActivity) : ResultCallback<ShippingOrderPojo> {
    override fun onResult(value: ShippingOrderPojo) {
        // The flag is set before finish, so it is already set when the main screen receives the
        // result.
        MunchApplication.getInstance().appModel.mealServicesData.pending = true
        activity.setResult(122)
        activity.finish()
    }
}
