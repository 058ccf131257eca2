/*
 * Open, mutable holder of a date string and an optional prettified form.
 */
package com.evvidor.team.pojo

import java.io.Serializable

open class OriginalDatePojo(var date: String = "",
                            var pretty: PrettyDatePojo? = null) : Serializable
