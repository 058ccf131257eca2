/*
 * Closes the promo dialog on the weekly order summary when its button is tapped.
 */
package com.evvidor.team.activity.shipping

import android.view.View

/**
 * Cancel button of the promo dialog: closes it without sending anything.
 */
internal class DismissDialogListener(private val activity: WeeklyOrderSummaryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.promoDialog.dismiss()
    }
}
