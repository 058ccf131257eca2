/*
 * Serializable wrapper pairing address data with a set-as-primary flag, false by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class AddAddressPojo(
	var set_as_primary : Boolean = false,
	var address: AddAddressDataPojo? = null
) : Serializable
