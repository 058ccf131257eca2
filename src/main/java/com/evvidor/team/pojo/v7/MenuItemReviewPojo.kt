/*
 * Holds one menu item review, with every field nullable and defaulting to null.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

data class MenuItemReviewPojo(

    val comment:String? = null,
    val date:String? = null,
    val stars:Int? = null,
    val reviewer:String? = null,
    val chef_reply:String? = null

): Serializable
