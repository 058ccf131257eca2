/*
 * Holds four image strings as one serializable value.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Each field defaults to an empty string.
 */
data class Avatar(val medium: String = "",
             val medium__retina: String = "",
             val thumbnail: String = "",
             val thumbnail__retina: String = "") : Serializable
