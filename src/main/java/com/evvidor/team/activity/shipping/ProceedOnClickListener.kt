/*
 * Reads the promo field from the activity's open promo dialog and stores the text on the activity.
 * It then closes the dialog and, only after that, asks the activity to submit the stored code.
 */
package com.evvidor.team.activity.shipping

import android.view.View
import android.widget.EditText
import com.evvidor.team.R

/**
 * OK button of the promo dialog: takes the typed code, closes the dialog and sends the code.
 */
internal class ProceedOnClickListener(private val activity: WeeklyOrderSummaryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val edittext = activity.promoDialog.findViewById<View>(R.id.promo_edittext) as EditText
        activity.promoCode = edittext.text.toString()
        activity.promoDialog.dismiss()
        activity.submitPromoCode()
    }
}
