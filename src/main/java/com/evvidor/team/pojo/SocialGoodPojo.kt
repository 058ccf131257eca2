/*
 * Describes one social good by title, description, key and personalized subtitle, all defaulting
 * to empty strings.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class SocialGoodPojo(
    val title: String = "",
    val description: String = "",
    val key: String = "",
    val personalized_subtitle: String = ""
) : Serializable
