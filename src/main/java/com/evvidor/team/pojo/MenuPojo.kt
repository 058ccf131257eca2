package com.evvidor.team.pojo

import com.google.gson.JsonObject
import java.io.Serializable

/**
 * meal_services stays a raw Gson JsonObject, so callers read its keys themselves; null when
 * absent.
 */
data class MenuPojo(val meal_services: JsonObject? = null): Serializable
