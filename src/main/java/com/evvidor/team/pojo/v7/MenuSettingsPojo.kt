/*
 * Carries dietary filter names; the list defaults to empty rather than null.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

data class MenuSettingsPojo(

    val dietary_filters:List<String> = mutableListOf()

): Serializable
