package com.evvidor.team.utility

import com.evvidor.team.persistence.models.PendingAction
import io.reactivex.Flowable
import io.reactivex.functions.Function

object PendingListFlattener : Function<MutableList<PendingAction>, Flowable<PendingAction>> {

  /**
   * Emits each stored action in list order; an empty list completes without emitting.
   */
  override fun apply(pendingActions: MutableList<PendingAction>): Flowable<PendingAction> {
    return Flowable.a<PendingAction>(pendingActions)
  }

}
