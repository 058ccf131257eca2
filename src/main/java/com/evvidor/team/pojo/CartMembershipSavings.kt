/*
 * Stores a savings amount as separate, mutable dollars and cents strings.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class CartMembershipSavings (var dollars: String = "",
                                  var cents: String = ""): Serializable
