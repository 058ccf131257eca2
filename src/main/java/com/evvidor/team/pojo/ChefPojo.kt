/*
 * Holds one chef's name, biography texts, link, optional rating and optional photos in one
 * Serializable value.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ChefPojo(
        val name: String = "",
        val bio: String = "",
        val full_bio: String = "",
        val bio_quote: String = "",
        val url: String = "",
        val rating: ChefRatingPojo? = null,
        val photos: ChefPhotosPojo? = null
) : Serializable
