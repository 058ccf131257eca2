/*
 * Serializable address component with long and short names and type tags, defaulting empty.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class AddressComponents(
    val long_name: String = "",
    val short_name: String = "",
    val types: List<String> = arrayListOf()
) : Serializable
