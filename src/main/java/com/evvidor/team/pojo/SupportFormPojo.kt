/*
 * Carries a support request's category and message, both empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class SupportFormPojo(val category: String = "", val message: String = "") : Serializable
