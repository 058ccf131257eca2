/*
 * Splits one emitted list of pending actions into single items in list order; empty lists emit
 * nothing.
 */
package com.evvidor.team.utility

import com.evvidor.team.persistence.models.PendingAction
import io.reactivex.Flowable
import io.reactivex.functions.Function

object PendingListFlattener : Function<List<PendingAction>, Flowable<PendingAction>> {

  override fun apply(pendingActions: List<PendingAction>): Flowable<PendingAction> {
    return Flowable.fromIterable<PendingAction>(pendingActions)
  }

}
