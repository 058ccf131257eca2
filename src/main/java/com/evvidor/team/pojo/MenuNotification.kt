/*
 * Serializable notification record; every field has a default, and image may be null.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class MenuNotification (
    val is_active: Int = 0,
    val dismissable: Int = 0,
    val time_stamp: Int = 0,
    val image: NotificationImages? = null
): Serializable
