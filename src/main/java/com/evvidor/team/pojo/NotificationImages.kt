/*
 * Holds four notification image strings, one per device and resolution pairing, each defaulting to
 * an empty string.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class NotificationImages(val notification_iPhone: String = "",
                              val notification_iPhone_retina: String = "",
                              val notification_iPad: String = "",
                              val notification_iPad_retina: String = "") : Serializable
