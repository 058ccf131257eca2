/*
 * Every field is nullable and defaults to null, so any subset can be given. Serializable lets an
 * instance go into Intent extras.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class UpdateAddressDataPojo(
	var id : Int? = null,
	var first_name : String? = null,
	var last_name : String? = null,
	var company : String? = null,
	var phone : String? = null,
	var city : String? = null,
	var state : String? = null,
	var zip : String? = null,
	var delivery_instructions : String? = null,
	var line_1 : String? = null,
	var line_2 : String? = null
) : Serializable
