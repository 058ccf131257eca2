/*
 * Groups next-day menu data into six categories, each pairing a MenuSimplePhoto list with an Int
 * field; being Serializable, instances can go through Java serialization.
 */
package com.evvidor.team.pojo

import java.io.Serializable

/**
 * Unlike every other field, side has no default, so each construction must pass it.
 */
data class MenuNextDay(val entree_photo: List<MenuSimplePhoto> = ArrayList(),
                       val entree: Int = 0,
                       val side_photo: List<MenuSimplePhoto> = ArrayList(),
                       val side: Int,
                       val kids_meal_photo: List<MenuSimplePhoto> = ArrayList(),
                       val kids_meal: Int = 0,
                       val dessert_photo: List<MenuSimplePhoto> = ArrayList(),
                       val dessert: Int = 0,
                       val beverage_photo: List<MenuSimplePhoto> = ArrayList(),
                       val beverage:Int = 0,
                       val extras_photo: List<MenuSimplePhoto> = ArrayList(),
                       val extras: Int = 0) : Serializable
