/*
 * Wraps a single success flag, which is false unless set at construction.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MakeDefault(
        val success: Boolean = false
) : Serializable
