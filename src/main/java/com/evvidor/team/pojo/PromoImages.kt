/*
 * Groups a banner's image strings: one static image plus phone, large-phone and tablet variants,
 * each empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class PromoImages(
        val static_image: String = "",
        val banner_phone: String = "",
        val banner_phone_large: String = "",
        val banner_tablet: String = ""

) : Serializable
