/*
 * Holds one review; comment, stars and improvements are var and can be edited, while date and
 * reviewer stay fixed.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ReviewForItem(val date: String? = null, var comment: String? = null, var stars: Int = 0,
                         val reviewer: String? = null, var improvements: List<String>? = ArrayList()) : Serializable
