/*
 * Carries one reward's applied flag and texts as a serializable value.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Defaults give a no-argument instance id 0, not applied, and empty strings.
 */
data class CartRewardPojo(val id:Int = 0,
                          val is_applied:Boolean = false,
                          val info:String = "",
                          val prerequisite:String = "",
                          val description:String = "",
                          val expires_on:String = "") : Serializable{


}
