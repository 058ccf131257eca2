/*
 * Holds two driver photo strings, large and large__retina, both empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class DriverPhoto(val large: String = "",
                       val large__retina: String = "") : Serializable
