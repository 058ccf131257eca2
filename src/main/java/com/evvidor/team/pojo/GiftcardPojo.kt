/*
 * Serializable holder of a gift card, error fields and payment method; only payment_method can be
 * reassigned.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class GiftcardPojo(val gift_card: GiftCardObj? = null, val error: String? = null, val errors: ErrorsPojo? = null,
                        var payment_method: PaymentPojo? = null) : Serializable
