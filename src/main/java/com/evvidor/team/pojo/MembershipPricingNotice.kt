/*
 * Holds an alert's title, text and two button labels, all read-only; each has a default, so any
 * subset can be passed by name.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MembershipPricingNotice(
        val alert_title: String = "",
        val alert_text: String = "",
        val continue_button: String = "",
        val secondary_button: String = ""
) : Serializable
