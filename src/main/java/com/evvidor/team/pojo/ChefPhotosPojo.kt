/*
 * Holds three string fields, each empty by default, in one serializable value.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ChefPhotosPojo(val menu__retina:String = "",
                          val menu_detail__retina:String = "",
                          val large__retina:String = "") : Serializable{

}
