/*
 * Holds one address with contact, street, service and coordinate details. Every property has a
 * default, so any subset can be supplied and the rest become empty, zero, false or null;
 * Serializable lets the record pass as a Java-serialized value.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class NewAddressPojo(
        val service_type: String = "",
        val available_services: List<String> = ArrayList(),
        val name: String = "",
        val first_name: String = "",
        val last_name: String = "",
        val company: String = "",
        val street: String = "",
        var city: String = "",
        var state: String = "",
        var zip: String = "",
        val phone: String = "",
        val instructions: String = "",
        val token: String = "",
        var line_1: String = "",
        val line_2: String = "",
        var std_line_1: String = "",
        val std_line_2: String = "",
        val building_slug: String = "",
        val map: String = "",
        val html: String = "",
        val id: Int = 0,
        val location: NewLocation? = null,
        val serviceable: Boolean = false,
        val origin: Int = 0,
        val default: Boolean = false,
        val regulars: Boolean = false,
        val business_program_info: NewAddressBusinessProgramInfo? = null
) : Serializable
