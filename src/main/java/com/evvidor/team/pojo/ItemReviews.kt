/*
 * Serializable single review; stars defaults to 0 and the text fields to empty strings.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ItemReviews(val date: String = "", val comment: String = "", val stars: Int = 0, val reviewer: String = "") : Serializable
