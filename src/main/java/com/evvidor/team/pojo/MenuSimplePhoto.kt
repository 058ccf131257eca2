/*
 * Serializable pair of strings, menu and menu__retina, each optional at construction.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MenuSimplePhoto(val menu: String = "", val menu__retina: String = ""): Serializable
