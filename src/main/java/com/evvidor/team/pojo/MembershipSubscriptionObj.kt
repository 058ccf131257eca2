/*
 * Holds a read-only title and subtitle; both have defaults, so the constructor needs no arguments.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MembershipSubscriptionObj(
        val title: String = "",
        val subtitle: String = ""
) : Serializable
