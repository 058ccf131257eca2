/*
 * Three nullable strings named by menu_square variants; null marks a value not given.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class TrackItemPhoto(
        val menu_square__retina: String? = null,
        val menu_square_detail__retina: String? = null,
        val menu_square_detail_large__retina: String? = null
) : Serializable
