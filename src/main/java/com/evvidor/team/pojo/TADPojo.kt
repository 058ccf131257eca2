/*
 * Holds three strings, empty by default; unlike its neighbours it is not Serializable.
 */
package com.evvidor.team.pojo

data class TADPojo(val _t: String = "", val _a: String = "", val _d: String = "")
