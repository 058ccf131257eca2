/*
 * Pairs an optional address book or errors with available service names, all defaulting empty.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class NewServiceAddressObjPojo(
        val address_book: NewAddressBookPojo? = null,
        val errors: ErrorsPojo? = null,
        val available_services: List<String> = arrayListOf()) : Serializable
