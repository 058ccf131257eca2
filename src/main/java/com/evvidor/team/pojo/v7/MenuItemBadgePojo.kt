/*
 * Serializable data holder for a menu item badge's type.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

data class MenuItemBadgePojo(val type: String? = null): Serializable
