package com.evvidor.team.utility

import com.evvidor.EvvidorException
import com.evvidor.team.interfaces.ResultCallback
import logging.report.ErrorReporter

object ErrorLogger : ResultCallback<EvvidorException> {

  /**
   * Wraps the cause so the report keeps the original failure.
   */
  override fun onResult(result: EvvidorException) {
    ErrorReporter.logError(EvvidorException("unable to send pending actionConfirm", result))
  }

}
