/*
 * Ties a banner id to its link and an optional image set, which stays null unless given.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class PromoBannerPojo(
        val id: Int = 0,
        val link: String = "",
        val images: PromoImages? = null
) : Serializable
