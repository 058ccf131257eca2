/*
 * Callbacks reporting unavailable service, or an accepted zipcode and weekly type.
 */
package com.evvidor.team.activity.shipping

interface WeeklyLandingListener {
    fun onNotAvailable()
    fun onZipcodeAccepted(zipcode: String, weeklyType: WeeklyType)
}
