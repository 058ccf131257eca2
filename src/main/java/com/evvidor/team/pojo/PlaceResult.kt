/*
 * Holds a place's address components, two address strings, an optional Geometry and an icon
 * string.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class PlaceResult(
        val address_components: List<AddressComponents> = ArrayList<AddressComponents>(),
        val adr_address: String = "",
        val formatted_address: String = "",
        val geometry: Geometry? = null,
        val icon: String = ""
): Serializable
