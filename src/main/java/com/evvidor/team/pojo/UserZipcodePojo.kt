/*
 * Serializable pair of optional errors and cart, both null unless supplied.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class UserZipcodePojo(val errors: Errors? = null, val cart: Cart? = null) : Serializable
