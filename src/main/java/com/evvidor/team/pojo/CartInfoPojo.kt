package com.evvidor.team.pojo

import com.google.gson.JsonObject

import java.io.Serializable

/**
 * All fields are nullable and default to null, so any part may be absent. fulfillments stays an
 * untyped Gson JsonObject, which does not implement Serializable.
 */
data class CartInfoPojo(val error: String? = null,
                        val errors: ErrorsPojo? = null,
                        val cart: Cart? = null,
                        val session: CartSession? = null,
                        val fulfillments: JsonObject? = null) : Serializable
