/*
 * Serializable holder for one business program name, empty unless supplied.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class NewAddressBusinessProgramInfo(
        val name: String = ""
): Serializable
