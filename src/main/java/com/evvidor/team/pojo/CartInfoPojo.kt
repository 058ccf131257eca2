package com.evvidor.team.pojo

import java.io.Serializable

/**
 * All fields are nullable and default to null, so any part may be absent. fulfillments stays
 * untyped, as a map that Gson fills with serializable maps, lists and values.
 */
data class CartInfoPojo(val error: String? = null,
                        val errors: ErrorsPojo? = null,
                        val cart: Cart? = null,
                        val session: CartSession? = null,
                        val fulfillments: Map<String, Any>? = null) : Serializable
