/*
 * Serializable holder of a title and two nullable communication settings, all defaulted.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class EmailSettingsPojo(
        val title: String = "",
        val daily_menu_email: CommunicationSettingPojo? = null,
        val general_email: CommunicationSettingPojo? = null
) : Serializable
