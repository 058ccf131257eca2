package com.evvidor.team.pojo

import java.io.Serializable

/**
 * meal_services stays a raw map, so callers read its keys themselves; null when absent.
 */
data class MenuPojo(val meal_services: Map<String, Any>? = null): Serializable
