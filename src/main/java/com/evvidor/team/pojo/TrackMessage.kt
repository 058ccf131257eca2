/*
 * Holds two subtitle strings, each empty by default, as a Serializable value.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class TrackMessage(

    val driver_assigned_subtitle: String = "",
    val customer_support_subtitle: String = ""
) : Serializable
