/*
 * Serializable menu section with an editable name and description plus a mutable MenuItem list,
 * which defaults to a new LinkedList for each instance.
 */
package com.evvidor.team.pojo

import java.io.Serializable
import java.util.LinkedList

data class SectionPojo(
    var name: String = "",
    var description: String = "",
    val items: MutableList<MenuItem> = LinkedList<MenuItem>())
    : Serializable
