/*
 * Holds version-check fields, including a force_update flag, in a serializable data class.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Every property has a default, so it can be built without arguments.
 */
data class CurrentVersionPojo(
        val created_at: String = "",
        val current_version: String = "",
        val force_update: Boolean = false,
        val id: Int = 0,
        val message_string: String = "",
        val os: String = "",
        val updated_at: String = ""
) : Serializable
