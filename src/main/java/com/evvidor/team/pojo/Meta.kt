package com.evvidor.team.pojo

import java.io.Serializable

/**
 * filter_labels stays a raw map and may be null; subscription_alert is null unless
 * subscription data is present.
 */
data class Meta(val filters: List<String> = ArrayList(),
                val filter_labels: Map<String, Any>? = null,
                val time: String = "",
                val api_version: Int = 0,
                val subscription_required:Boolean = false,
                val subscription_alert: MembershipSubscriptionObj? = null): Serializable
