/*
 * Pairs a preference with an optional SelectionPojo; two mutable menu fields are filled in after
 * construction.
 */
package com.evvidor.team.pojo

import com.evvidor.team.pojo.v7.MenuItemDetailPojo
import com.evvidor.team.pojo.v7.MenuItemPojo
import java.io.Serializable

data class SelectionsPojo(
        val preference_id: Int = 0,
        val name: String = "",
        val meal_type: String = "",
        val selection: SelectionPojo? = null
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore both fields.
     */
    var menuItemDetailPojo: MenuItemDetailPojo? = null
    var menuItem: MenuItemPojo? = null

}
