/*
 * Serializable first name, last name and password, all required with no defaults.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class InfoObjData(val first_name: String, val last_name: String, val password: String) : Serializable
