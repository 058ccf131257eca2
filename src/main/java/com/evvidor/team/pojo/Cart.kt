/*
 * Holds one cart as a data record: its line items, delivery address, rewards, membership and
 * subscription options, delivery details, and the money figures from subtotal through tax, total
 * and balance. Flags record whether payment is needed and whether the cart can be submitted, and
 * the class is marked Serializable.
 */
package com.evvidor.team.pojo

import com.google.gson.JsonObject
import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also provides a no-argument constructor and callers may
 * set only the fields they know. The generated equals, hashCode and copy cover all fields, and log
 * is the one collection typed as a mutable ArrayList.
 */
data class Cart(val items: List<CartItem> = ArrayList(),
                val address: AddressPojo? = null,
                val nux: Boolean = false,
                val users_rewards: CartRewardsPojo? = null,
                val id: Int = 0,
                val contains_alcohol: Boolean = false,
                val fulfillment_center: String = "",
                val zipcode: String = "",
                val region: String = "",
                val menu_url: String = "",
                val subscription_options: SubscriptionOptionsPojo? = null,
                val promo_code: String = "",
                val delivery_modifiers: List<String> = ArrayList(),
                val ordered_options: List<String> = ArrayList(),
                val vip_discount: Double = 0.0,
                val delivery_windows: JsonObject? = null,
                val delivery_fee: Double = 0.0,
                val minutes_to_expiry: Int = 0,
                val has_membership_savings: Boolean = false,
                val membership_savings: CartMembershipSavings? = null,
                val membership_options: MembershipOptionsPojo? = null,
                val discounts: Double = 0.0,
                val credits: Double = 0.0,
                val tip: Double = 0.0,
                val subtotal: Double = 0.0,
                val sales_tax: Double = 0.0,
                val total: Double = 0.0,
                val balance: Double = 0.0,
                val payment_required: Boolean = false,
                val can_be_submitted: Boolean = false,
                val delivery_wave: DeliveryWave? = null,
                val checksum: String = "",
                val log: ArrayList<String> = ArrayList(),
                val opted_in_for_membership: Boolean = false): Serializable
