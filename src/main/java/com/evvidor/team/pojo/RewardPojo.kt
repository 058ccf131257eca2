/*
 * Immutable, serializable record of one reward's texts, earned flag and status.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class RewardPojo(
        val title: String = "",
        val subtitle: String = "",
        val is_earned: Boolean = false,
        val status: String = ""
) : Serializable
