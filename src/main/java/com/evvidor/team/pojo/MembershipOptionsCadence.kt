/*
 * A membership cadence option with a label, monthly price, billed text, value props and a
 * best-deal flag; every field must be passed in.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MembershipOptionsCadence(
	var id: String,
	var label: String,
	var price_per_month: MembershipPricePerMonth,
	var billed_text: String,
	var value_props: ArrayList<String>,
	var cta_text: String,
	var is_best_deal: Boolean
) : Serializable
