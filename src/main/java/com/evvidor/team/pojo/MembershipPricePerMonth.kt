/*
 * Keeps a monthly price as separate mutable strings for its text, dollars, cents and per label.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MembershipPricePerMonth(
        var text: String,
        var dollars: String,
        var cents: String,
        var per: String
) : Serializable
