/*
 * Pairs a multiservice flag with string-keyed service entries, empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable
import java.util.HashMap

data class NewAddressBookPojo(
        val multiservice: Boolean = false,
        val services: Map<String, NewAddressServicePojo> = HashMap()
) : Serializable
