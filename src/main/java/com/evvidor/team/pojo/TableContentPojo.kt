/*
 * Describes a table entry with an api string, three flags that are false by default and a nullable
 * PrettyDatePojo.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class TableContentPojo(val api: String = "", val special: Boolean = false, val purchasable: Boolean = false, val eta_available: Boolean = false, val pretty: PrettyDatePojo? = null) : Serializable
