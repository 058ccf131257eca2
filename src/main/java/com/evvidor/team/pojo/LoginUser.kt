/*
 * Holds a user's auth token, login, name, numeric id and identity token.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * There are no defaults, so every field must be supplied and none may be null.
 */
data class LoginUser(
        val auth_token: String ,
        val login: String  ,
        val name: String  ,
        val user_id: Int ,
        val user_identity_token: String
) : Serializable
