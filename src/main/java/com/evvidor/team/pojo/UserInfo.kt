/*
 * Serializable holder for a user's name and email; each defaults to an empty string.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class UserInfo(
        val first_name: String = "",
        val last_name: String = "",
        val email: String = ""
) : Serializable
