/*
 * Serializable pair of code and base strings, both empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class Errors(
        val code: String = "",
        val base: String = ""
): Serializable
