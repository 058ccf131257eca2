/*
 * Groups a plus flag, a list of cadence options and one tooltip into a single Serializable value.
 */
package com.evvidor.team.pojo

import java.io.Serializable
import java.util.ArrayList

data class MembershipOptionsPojo(
        val plus: Boolean,
        val cadences: ArrayList<MembershipOptionsCadence>,
        val tooltip: MembershipOptionsToolTip
) : Serializable
