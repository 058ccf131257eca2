/*
 * Holds a two-line address with a zipcode, and each field defaults to empty.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class GiftcardAddrPojo(val line_1: String = "",
                            val line_2: String = "",
                            val zipcode: String = ""): Serializable
