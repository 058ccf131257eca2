/*
 * Holds one address record as an immutable value made of text fields, two integers, three flags
 * and an optional NewLocation. The data class generates equals, copy and component functions over
 * all of these fields.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be built with no arguments. A missing text
 * field becomes an empty string, eta and id become 0, the flags become false and location becomes
 * null.
 */
data class AddressPojo(val name: String = "",
                       val first_name: String = "",
                       val last_name: String = "",
                       val company: String = "",
                       val street: String = "",
                       val city: String = "",
                       val state: String = "",
                       val zip: String = "",
                       val phone: String = "",
                       val instructions: String = "",
                       val token: String = "",
                       val std_line_1: String = "",
                       val std_line_2: String = "",
                       val eta: Int = 0,
                       val html: String = "",
                       val id: Int = 0,
                       val location: NewLocation? = null,
                       val serviceable: Boolean = false,
                       val primary: Boolean = false,
                       val just_added: Boolean = false) : Serializable
