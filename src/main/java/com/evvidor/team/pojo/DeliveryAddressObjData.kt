/*
 * Carries only an integer id, which is zero when none is given.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class DeliveryAddressObjData(val id: Int = 0) : Serializable
