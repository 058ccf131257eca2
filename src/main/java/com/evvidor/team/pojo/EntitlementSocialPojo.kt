/*
 * Serializable bundle of seven string fields for invitation and per-channel share texts plus an
 * invitation URL, each defaulting to empty.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class EntitlementSocialPojo(
        val invitation_title: String = "",
        val invitation_text: String = "",
        val social_text: String = "",
        val invitation_url: String = "",
        val facebook_text: String = "",
        val twitter_text: String = "",
        val email_text: String = ""
) : Serializable
