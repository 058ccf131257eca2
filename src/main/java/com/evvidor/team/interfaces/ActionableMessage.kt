/*
 * Holds a message with optional confirm and reject actions.
 */
package com.evvidor.team.interfaces

import java.io.Serializable

data class ActionableMessage @JvmOverloads constructor(val message: String, val actionConfirm: Runnable? = null, val actionReject: Runnable? = null) : Serializable
