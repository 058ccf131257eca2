/*
 * Holds title, subtitle, email and SMS button texts and bodies, plus an integer entrance delay,
 * all defaulting empty or zero.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class TrackDeliveryWave(
        val title: String = "",
        val subtitle: String = "",
        val entrance_delay: Int = 0,
        val email_button_text: String = "",
        val email_body: String = "",
        val sms_button_text: String = "",
        val sms_body: String = ""
) : Serializable
