/*
 * Logs each failure it receives as a Timber error, wrapped with the original as cause.
 */
package com.evvidor.team.utility

import com.evvidor.EvvidorException
import com.evvidor.team.interfaces.ResultCallback
import timber.log.Timber

object ErrorLogger : ResultCallback<EvvidorException> {

  override fun onResult(result: EvvidorException) {
    Timber.e(EvvidorException("unable to send pending actionConfirm", result))
  }

}
