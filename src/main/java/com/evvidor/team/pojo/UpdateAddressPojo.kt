/*
 * Wraps one UpdateAddressDataPojo in a var that is null by default and can be replaced after
 * construction.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class UpdateAddressPojo (
    var address: UpdateAddressDataPojo? = null
):Serializable
