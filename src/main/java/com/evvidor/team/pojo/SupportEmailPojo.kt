/*
 * Wraps an optional support form, which is null by default.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class SupportEmailPojo(val support_form: SupportFormPojo? = null) : Serializable
