/*
 * Pairs a code string with three optional TrackAt values, each null unless supplied.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class TrackStatus(

    val code: String = "",
    val processed_at: TrackAt? = null,
    val on_way_at: TrackAt? = null,
    val delivered_at: TrackAt? = null
) : Serializable
