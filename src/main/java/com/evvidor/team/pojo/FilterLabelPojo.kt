/*
 * Serializable holder of a single label string, empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class FilterLabelPojo (
        val label: String = ""
) : Serializable
