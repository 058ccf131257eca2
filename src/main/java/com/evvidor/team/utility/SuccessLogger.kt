/*
 * Logs at info level each pending action that finished syncing, using its string form.
 */
package com.evvidor.team.utility

import com.evvidor.team.interfaces.ResultCallback
import com.evvidor.team.persistence.models.PendingAction
import timber.log.Timber

object SuccessLogger : ResultCallback<PendingAction> {

  override fun onResult(result: PendingAction) {
    Timber.i("pending actionConfirm: $result executed")
  }

}
