/*
 * Serializable text bundle; only subtitle_details may be null, and the other fields default to
 * empty strings.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class FormattedText (
        val title: String = "",
        val subtitle: String = "",
        val subtitle_details: SubtitleDetails? = null,
        val dismissal_text: String = ""
) : Serializable
