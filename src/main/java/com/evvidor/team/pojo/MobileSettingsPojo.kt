/*
 * Holds a titled group of mobile communication settings, where each channel setting is nullable
 * and stays null unless supplied.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MobileSettingsPojo (
        val title: String = "",
        val push_notifications: CommunicationSettingPojo? = null,
        val sms_confirmations_enabled: CommunicationSettingPojo? = null,
        val sms_transactional_enabled: CommunicationSettingPojo? = null,
        val sms_marketing_enabled: CommunicationSettingPojo? = null
) : Serializable
