/*
 * Groups one day's menu data in a serializable value: nullable nested objects, a table-of-contents
 * list with its checksum, and region and zip fields.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Nullable fields default to null, and each new instance gets its own empty ArrayList for toc,
 * which can be appended to.
 */
data class DailyMenuPojo(
        val error: String? = null,
        val menu: MenuPojo? = null,
        val toc: MutableList<TableContentPojo> = ArrayList(),
        val toc_checksum: String = "",
        val index: Int = 0,
        val future: Boolean = false,
        val dinner_menu_availability: MenuAvailability? = null,
        val region: String = "",
        val zip: String = "",
        val origin: Int = 0,
        val meta: Meta? = null,
        val notification: MenuNotification? = null
) : Serializable
