/*
 * Mutable, serializable address record. Every field is nullable and starts as null, so callers
 * must handle unset parts.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class RteAddressPojo(
        var first_name: String? = null,
        var last_name: String? = null,
        var street: String? = null,
        var unit_number: String? = null,
        var phone: String? = null,
        var city: String? = null,
        var state: String? = null,
        var zip: String? = null) : Serializable
