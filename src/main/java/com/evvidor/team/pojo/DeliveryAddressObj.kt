/*
 * Serializable wrapper around an optional DeliveryAddressObjData, null unless one is supplied.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class DeliveryAddressObj(val address: DeliveryAddressObjData? = null) : Serializable
