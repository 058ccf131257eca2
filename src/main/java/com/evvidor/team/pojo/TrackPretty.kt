/*
 * Carries an hours_minutes string and a period string, both empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class TrackPretty(

    val hours_minutes: String = "",
    val period: String = ""
) : Serializable
