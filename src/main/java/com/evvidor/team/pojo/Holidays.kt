/*
 * Serializable holiday period whose four string fields all default to empty.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class Holidays(val start: String = "", val end: String = "", val label: String = "", val description: String = "") : Serializable
