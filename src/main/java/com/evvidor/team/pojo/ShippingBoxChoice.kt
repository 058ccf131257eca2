/*
 * Describes one choice; only selected is var, so it can change in place.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ShippingBoxChoice(
        val label: String = "",
        val id: Int = 0,
        val protein_points: Int = 0,
        var selected: Boolean = false
) : Serializable
