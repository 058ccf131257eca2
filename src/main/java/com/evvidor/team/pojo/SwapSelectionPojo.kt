/*
 * Groups swap pairs in a list that is empty by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class SwapSelectionPojo(val swapping: List<SwapSelectionItemPojo> = arrayListOf()) : Serializable
