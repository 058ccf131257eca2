/*
 * Pairs two display strings, both empty by default, in a serializable value.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class SubtitleDetails(val large_left_aligned: String = "", val small_right_aligned: String = "") : Serializable
