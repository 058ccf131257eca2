/*
 * Wraps an availability pojo and copies its first available day into a mutable field.
 */
package com.evvidor.team.datamodel.menus

import com.evvidor.team.pojo.v7.MenuAvailabilityPojo

class MenuAvailabilityData(@JvmField val menuAvailabilityPojo: MenuAvailabilityPojo) {
    @JvmField
    var firstAvailableDay = menuAvailabilityPojo.firstAvailableDay
}
