/*
 * Bundles a name, url and ChedImagesPojo images, all nullable and Serializable.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

data class ChefPojo(val name: String? = null,
                    val images: ChedImagesPojo? = null,
                    val url: String? = null): Serializable
