package com.evvidor.team.datamodel.menus

import com.evvidor.team.pojo.v7.MenuAvailabilityPojo

class MenuAvailabilityData(val menuAvailabilityPojo: MenuAvailabilityPojo) {
    /**
     * Read once at construction; a later change to the pojo does not update this value unless it
     * is set again.
     */
    var firstAvailableDay = menuAvailabilityPojo.getFirstAvailableDay()
}
