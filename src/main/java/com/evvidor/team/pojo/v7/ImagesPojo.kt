/*
 * Three optional square image strings, each null unless set; Serializable.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

data class ImagesPojo(val square: String? = null,
                      val square_detail: String? = null,
                      val square_detail_large: String? = null): Serializable
