/*
 * Email, current, new and confirmation passwords; all four required, with no defaults.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class PasswordObjData(val email: String,
                           val current_password: String,
                           val new_password: String,
                           val password_confirmation: String) : Serializable
