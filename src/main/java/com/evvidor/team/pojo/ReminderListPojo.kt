/*
 * Holds one page of reminder favorites plus page, per_page and total counts.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ReminderListPojo(val success: Boolean = false, val favorites: List<ReminderFavorite> = ArrayList(),
                            val page: Int = 0, val per_page: Int = 0, val total: Int = 0): Serializable
