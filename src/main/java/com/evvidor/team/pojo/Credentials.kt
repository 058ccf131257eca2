/*
 * Wraps one token string, empty by default, as a Serializable value.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class Credentials(val token: String = "") : Serializable
