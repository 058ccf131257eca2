/*
 * Immutable, serializable record of one wizard step's indicator text, title and active and passed
 * flags.
 */
package com.evvidor.team.views.wizzard

import java.io.Serializable

data class WizardStepData(val wizardIndicator: String = "N/A",
                     val wizardTitle: String = "N/A",
                     val active: Boolean = false,
                     val passed: Boolean = false) : Serializable
