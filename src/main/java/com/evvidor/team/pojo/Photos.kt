/*
 * Holds three required strings with no defaults; being Serializable, instances can be written with
 * Java serialization.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class Photos
(
        val menu_square__retina: String,
        val menu_square_detail__retina: String,
        val menu_square_detail_large__retina: String
):Serializable
