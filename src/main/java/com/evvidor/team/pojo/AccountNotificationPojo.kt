/*
 * Account notification, email and SMS settings record; every property has a default, so it can be
 * built with no arguments, and both nested settings objects may be null.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Java serialization of a non-null email_settings or mobile_settings needs those types to be
 * Serializable too; equality and copy span all eighteen properties.
 */
data class AccountNotificationPojo(
        val company_id: String = "",
        val created_at: String = "",
        val daily_menu_email: Boolean = false,
        val email_settings: EmailSettingsPojo? = null,
        val email_verification_reason: String = "",
        val email_verification_score: String = "",
        val email_verification_status: String = "",
        val encrypted_access_token: String = "",
        val general_email: Boolean = false,
        val id: Int = 0,
        val mobile_settings: MobileSettingsPojo? = null,
        val push_notifications: Boolean = false,
        val sms_confirmations_enabled: Boolean = false,
        val sms_marketing_enabled: Boolean = false,
        val sms_transactional_enabled: Boolean = false,
        val solicit_sms_marketing_at: String = "",
        val updated_at: String = "",
        val user_id: Int = 0
): Serializable
