/*
 * Handles a failed promo code request. It hides the spinner and shows the fixed apology with the
 * server's message appended. The promo dialog is not dismissed, so it stays open after the error.
 */
package com.evvidor.team.activity.shipping

import com.evvidor.EvvidorException
import com.evvidor.team.interfaces.ResultCallback

internal class DiscountCodeErrorCallback(private val activity: WeeklyOrderSummaryActivity) : ResultCallback<EvvidorException> {
    override fun onResult(value: EvvidorException) {
        activity.hideSpinner()
        activity.showMessage(value.appendServerMessage("Sorry, we are unable to apply this promo code"))
    }
}
