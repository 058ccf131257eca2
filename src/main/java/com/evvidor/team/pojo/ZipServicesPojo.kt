/*
 * Serializable list of service strings, empty when built without arguments.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class ZipServicesPojo(val services: List<String> = arrayListOf()) : Serializable
