/*
 * Serializable invite-code validation result: a success flag defaulting to false, plus three text
 * fields defaulting to empty.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class InviteCodeValidationPojo(val success: Boolean = false,
                                    val referral_text: String = "",
                                    val cta_text: String = "",
                                    val fb_cta_text: String = "") : Serializable
