/*
 * Wraps a mutable, nullable NewAddressPojo in a serializable holder, null by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class DeleteAddressPojo(var address: NewAddressPojo? = null) : Serializable
