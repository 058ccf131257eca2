package com.evvidor.team.utility

import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.persistence.models.PendingAction
import logging.report.ErrorReporter

object SuccessLogger : ResultCallback<PendingAction> {

  /**
   * Logs each action after its send and deletion both emitted.
   */
  override fun onResult(result: PendingAction) {
    ErrorReporter.log("pending actionConfirm: $result executed")
  }

}
