/*
 * Serializable title and subtitle pair; both default to empty strings.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class EntitlementRegularsCard(
        val title: String = "",
        val subtitle: String = ""
) : Serializable
