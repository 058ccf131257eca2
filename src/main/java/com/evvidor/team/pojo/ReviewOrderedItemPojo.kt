/*
 * Describes an ordered item with its photos and last review date; review, is_favorite and
 * is_private are var, so callers can update them in place.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ReviewOrderedItemPojo(val id: Int = 0, val item_id: Int = 0, val name: String? = null,
                                 val photos: PhotosPojo? = null, val last_reviewed_on: String? = null,
                                 var review: ReviewForItem? = null, var is_favorite: Boolean = false,
                                 var is_private: Boolean = false): Serializable
