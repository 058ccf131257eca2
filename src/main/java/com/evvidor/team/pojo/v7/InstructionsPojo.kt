/*
 * Holds optional instruction strings for preparation, three heating methods and serving; each
 * defaults to null.
 */
package com.evvidor.team.pojo.v7

import java.io.Serializable

data class InstructionsPojo(val prep: String? = null,
                            val microwave: String? = null,
                            val oven: String? = null,
                            val stovetop: String? = null,
                            val serving: String? = null): Serializable
