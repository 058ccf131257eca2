/*
 * Pairs optional monthly and annual SubscriptionOption entries, either of which may be null.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class SubscriptionOptionsPojo(
    val monthly_subscription: SubscriptionOption? = null,
    val annual_subscription: SubscriptionOption? = null
) : Serializable
