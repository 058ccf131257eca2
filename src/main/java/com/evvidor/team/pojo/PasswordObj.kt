/*
 * Wraps password-change fields under a single required user property.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class PasswordObj(val user: PasswordObjData) : Serializable
