/*
 * Pairs an integer api value with an optional TrackPretty, both defaulted.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class TrackAt(
    val api: Int = 0,
    val pretty: TrackPretty? = null
) : Serializable
