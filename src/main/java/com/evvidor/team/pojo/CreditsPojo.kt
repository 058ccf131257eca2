/*
 * Holds three integer credit counts, each defaulting to zero, as a serializable value.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class CreditsPojo(
        val total: Int = 0,
        val applied: Int = 0,
        val balance: Int = 0) : Serializable
