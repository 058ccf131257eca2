/*
 * Two weekly service types; RTC and RTE use different availability flags.
 */
package com.evvidor.team.activity.shipping

enum class WeeklyType {
    RTC,
    RTE
}
