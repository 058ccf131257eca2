/*
 * Holds a menu for one zip code and date, or an error in place of sections.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

data class MenuPojo(

    val zip_code:String? = null,
    val date:String? = null,
    val next_available_date:String? = null,
    val error:ErrorPojo? = null,
    val sections:List<SectionPojo> = mutableListOf()

): Serializable {

    companion object CREATOR {

        fun fromError(throwable: Throwable): MenuPojo {
            // Leaves every other field at its default, so sections is empty.
            return MenuPojo(error = ErrorPojo.fromError(throwable))
        }
    }

}
