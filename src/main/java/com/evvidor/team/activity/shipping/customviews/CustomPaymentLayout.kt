/*
 * Renders one saved payment method as a tappable card row. The binding is inflated once at
 * construction, and setPaymentInfo fills it from a PaymentPojo. Credit card entries get a vendor
 * thumbnail, their last four digits and an expiry line. Every entry gets a background and default
 * marker that depend on whether it is the default. The parent list reads the stored payment back
 * when the row is tapped, so setPaymentInfo must run before any click can arrive.
 */
package com.evvidor.team.activity.shipping.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvidor.team.R
import com.evvidor.team.databinding.PaymentLayoutBinding
import com.evvidor.team.pojo.PaymentPojo

class CustomPaymentLayout(context: Context) : LinearLayout(context, null, 0) {
    val binding: PaymentLayoutBinding
    /**
     * Reading this before setPaymentInfo has run throws UninitializedPropertyAccessException.
     */
    lateinit var payment: PaymentPojo

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the parent attaches the inflated views directly to this LinearLayout.
        binding = PaymentLayoutBinding.inflate(inflater, this)
    }

    fun setPaymentInfo(payment: PaymentPojo) {
        this.payment = payment
        // Only credit card entries fill the thumbnail, last four digits and expiry; other types
        // leave those views as they were inflated.
        if (payment.payment_type == context.getString(R.string.payment_type_credit_card)) {
            val ccVendor = payment.card_type
            // Stays null when the vendor matches none of the five strings, so the thumbnail is
            // cleared rather than left stale.
            var drawableID: Drawable? = null

            if (ccVendor == context.getString(R.string.credit_card_visa)) {
                drawableID = ContextCompat.getDrawable(context, R.drawable.card_visa)
            } else if (ccVendor == context.getString(R.string.credit_card_amex)) {
                drawableID = ContextCompat.getDrawable(context, R.drawable.card_amex)
            } else if (ccVendor == context.getString(R.string.credit_card_mastercard)) {
                drawableID = ContextCompat.getDrawable(context, R.drawable.card_mastercard)
            } else if (ccVendor == context.getString(R.string.credit_card_discover)) {
                drawableID = ContextCompat.getDrawable(context, R.drawable.card_discover)
            } else if (ccVendor == context.getString(R.string.credit_card_jcb)) {
                drawableID = ContextCompat.getDrawable(context, R.drawable.card_jcb)
            }

            val expMonth = payment.expiration_month
            val expYear = payment.expiration_year

            binding.cardThumbnail.setImageDrawable(drawableID)
            binding.cardLast4.text = payment.last_4
            // Month and year are concatenated exactly as stored, with no padding or formatting.
            binding.cardExpDate.text = "Exp " + expMonth + "/" + expYear
        }

        // INVISIBLE rather than GONE keeps the marker's space, so default and non-default rows
        // keep the same layout.
        if (payment.is_default) {
            binding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.shape_rect_round_yellow)
            binding.defaultMark.visibility = View.VISIBLE
        } else {
            binding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.shape_rect_round_light_grey)
            binding.defaultMark.visibility = View.INVISIBLE
        }
    }
}
