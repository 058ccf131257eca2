/*
 * Describes a gift card order, with its amount, delivery, recipient, message, pricing and an
 * optional mailing address.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Amounts, prices and dates are strings. The amount, delivery and recipient fields are var, so
 * they can be changed after construction.
 */
data class GiftCardObj(var amount: String = "",
                       var delivery_method: String = "",
                       var delivery_date: String = "",
                       var message: String = "",
                       var to_email: String = "",
                       var to_name: String = "",
                       val sale_price: String = "",
                       val discount_percent: String = "",
                       val address_attributes: GiftcardAddrPojo? = null): Serializable
