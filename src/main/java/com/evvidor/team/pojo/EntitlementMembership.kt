/*
 * Serializable membership state: nullable options, a member flag that defaults to false, and a
 * card list that defaults to empty.
 */
package com.evvidor.team.pojo

import java.io.Serializable
import java.util.ArrayList

data class EntitlementMembership(
        val options: SubscriptionOptionsPojo? = null,
        val is_member: Boolean = false,
        val cards: List<MembershipCard> = ArrayList()
) : Serializable
