/*
 * Handles a successful promo code response on the weekly order summary. It ends the activity's
 * spinner, dismisses the promo dialog and shows the message returned in the ShippingCodePojo.
 */
package com.evvidor.team.activity.shipping

import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.pojo.ShippingCodePojo

/**
 * Ends the spinner started by submitPromoCode, closes the promo dialog and shows the server's
 * message about the applied code.
 */
internal class DiscountCodeCallback(private val activity: WeeklyOrderSummaryActivity) : ResultCallback<ShippingCodePojo> {
    override fun onResult(value: ShippingCodePojo) {
        // The spinner is hidden first, so it never stays over the message.
        activity.hideSpinner()
        activity.promoDialog.dismiss()
        activity.showMessage(value.message)
    }
}
