/*
 * Pairs an integer api value, default 0, with an optional pretty form.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MaxSamedayCutoff(
    val api: Int = 0,
    val pretty: SamedayCutoffPretty? = null
):Serializable
