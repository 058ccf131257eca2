/*
 * Holds the result of a session refresh: a success flag and message, then the auth token, login,
 * name, user id and identity token. By default success is false, the strings are empty and the
 * user id is zero. Each instance can pass through Java serialization.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class RefreshSessionPojo(val success: Boolean = false,
                              val message: String = "",
                              val auth_token: String = "",
                              val login: String = "",
                              val name: String = "",
                              val user_id: Int = 0,
                              val user_identity_token: String = ""
) : Serializable
