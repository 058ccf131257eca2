/*
 * Serializable address book result: addresses, primary and new address indexes, error fields and
 * available service names, all defaulting to empty or zero.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class AddressBookPojo(
    val primary_address_index: Int = 0,
    val new_address_index: Int = 0,
    val address_book: List<AddressPojo> = arrayListOf(),
    val error: String? = null,
    val errors : ErrorsPojo? = null,
    val available_services : List<String> = arrayListOf()
) : Serializable
