/*
 * Holds a tooltip's title and text as mutable, non-null strings.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MembershipOptionsToolTip(
        var title: String,
        var text: String
) : Serializable
