/*
 * Holds shipping options, upcoming kit and prepared menu lists, and a video URL string, each with
 * a default value.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ShippingOptionsPojo(
        val shipping_options: ShippingOptions? = null,
        val upcoming_kits: List<MenuItem> = ArrayList(),
        val upcoming_prepared: List<MenuItem> = ArrayList(),
        val video_url: String = ""
) : Serializable
