/*
 * Three display strings (title, subtitle and dismissal text), each defaulting to empty.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class LowInventory(
    val title: String = "",
    val subtitle: String = "",
    val dismissal_text: String = ""
):Serializable
