/*
 * Wraps a list of addresses with a default-address id and an active flag.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class NewAddressServicePojo(
        val addresses: List<NewAddressPojo> = ArrayList(),
        val default_address: Int = 0,
        val active: Boolean = false
) : Serializable {
    /**
     * Returns the first address with a matching id, and throws NoSuchElementException if none
     * matches.
     */
    fun findAddressById(id: Int): NewAddressPojo {
        return addresses.first { it.id == id }
    }
}
