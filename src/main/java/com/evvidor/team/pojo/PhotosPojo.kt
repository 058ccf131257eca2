/*
 * Holds six strings that each default to empty, so an absent value reads as "" rather than null.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Its fields include all three of Photos' fields.
 */
data class PhotosPojo (
		val menu__retina:String = "",
        val menu_square__retina:String = "",
        val menu_detail__retina:String = "",
        val menu_square_detail__retina:String = "",
        val menu_detail_large__retina:String = "",
        val menu_square_detail_large__retina:String = ""
): Serializable
