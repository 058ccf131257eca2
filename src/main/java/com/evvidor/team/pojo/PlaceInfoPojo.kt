/*
 * Holds one optional PlaceResult plus a list of them that is empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class PlaceInfoPojo(
        val result: PlaceResult? = null,
        val results: List<PlaceResult> = ArrayList<PlaceResult>()
): Serializable
