/*
 * Fulfillment list, empty by default, plus optional social texts; both reassignable.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ConfirmPojo(var fulfillments: List<Fulfillment> = ArrayList(),
                       var social: ConfirmSocial? = null): Serializable
