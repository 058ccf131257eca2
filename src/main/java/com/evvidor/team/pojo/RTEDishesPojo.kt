/*
 * Wraps a mutable list of menu items, which is empty when none is passed.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class RTEDishesPojo(val menu_items: MutableList<MenuItem> = mutableListOf()) : Serializable
