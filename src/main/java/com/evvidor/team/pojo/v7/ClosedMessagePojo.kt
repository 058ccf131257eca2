/*
 * A Serializable header and description pair; either may be null.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

data class ClosedMessagePojo(val header: String? = null,
                             val description: String? = null): Serializable
