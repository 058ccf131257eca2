/*
 * Holds four display strings for a membership card, each defaulting to empty.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MembershipCard(
    val id: String = "",
    val title: String = "",
    val subtitle: String = "",
    val start_membership_text: String = ""
) : Serializable
