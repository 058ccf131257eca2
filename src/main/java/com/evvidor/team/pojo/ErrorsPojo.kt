/*
 * Holds untyped, nullable code and base values, plus a trace list that is empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable
import java.util.ArrayList

data class ErrorsPojo(
        val code: Any? = null,
        val base: Any? = null,
        val trace: List<String> = ArrayList()
) : Serializable
