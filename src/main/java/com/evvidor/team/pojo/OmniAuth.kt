/*
 * Serializable authentication record whose fields all have defaults, so it has a no-argument
 * constructor.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class OmniAuth(
        val user_info: UserInfo? = null,
        val uid: String = "",
        val provider: String = "",
        val credentials: Credentials? = null) : Serializable
