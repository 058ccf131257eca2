/*
 * Holds a latitude and longitude pair as strings, both empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class NewLocation(
        val lat : String = "",
        val lng : String = ""
) : Serializable
