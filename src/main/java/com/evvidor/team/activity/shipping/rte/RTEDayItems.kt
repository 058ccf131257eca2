/*
 * Holds one delivery day and the menu items offered for it.
 */
package com.evvidor.team.activity.shipping.rte

import com.evvidor.team.pojo.ShippingBoxDay
import com.evvidor.team.pojo.v7.MenuItemPojo

data class RTEDayItems(val deliveryDay: ShippingBoxDay?, val items: List<MenuItemPojo>)
