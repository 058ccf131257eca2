/*
 * An on/off preference with its title and subtitle; false and empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class CommunicationSettingPojo(val preference: Boolean = false,
                                    val title: String = "",
                                    val subtitle: String = "") : Serializable
