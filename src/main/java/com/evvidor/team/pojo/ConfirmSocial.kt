/*
 * Invitation title, text and link plus social, Facebook, Twitter and email texts, each empty
 * unless supplied; all are read-only.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ConfirmSocial(val invitation_title: String = "",
                         val invitation_text: String = "",
                         val social_text: String = "",
                         val invitation_url: String = "",
                         val facebook_text: String = "",
                         val twitter_text: String = "",
                         val email_text: String = "") : Serializable
