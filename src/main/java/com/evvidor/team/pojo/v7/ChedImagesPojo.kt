/*
 * Holds four optional image strings used as ChefPojo's images; each defaults to null.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

data class ChedImagesPojo(val menu: String? = null,
                          val menu_detail: String? = null,
                          val large: String? = null,
                          val xxlarge: String? = null): Serializable
