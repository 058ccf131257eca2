/*
 * Replays locally stored pending actions against the server. Stored lists are flattened into
 * single actions, each is sent by its type, and only an action whose send emitted is deleted from
 * local storage. Results go to an ApiSubscriber with SuccessLogger and ErrorLogger.
 */
package com.evvidor.team.utility

import com.google.gson.Gson
import com.evvidor.team.activity.review.ReviewObj
import com.evvidor.team.datamodel.AppModel
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.persistence.models.PendingAction
import com.evvidor.team.rx.AppSchedulers
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

object PendingActionSyncer {

  /**
   * Each send result is mapped back to its PendingAction so the delete step gets the stored
   * record. Because flatMap merges, actions can finish out of order. Skipping uses only the review
   * id parsed from the payload.
   */
  @JvmStatic
  fun syncPendingActions(appModel: AppModel): Disposable =
      appModel.getPendingActions()
          .flatMap(PendingListFlattener)
          .flatMap({ pendingAction ->
            when (pendingAction.type) {
              "SEND_REVIEW" ->
                appModel
                    .sendReview(Gson().fromJson(pendingAction.payload, ReviewObj::class.java))
                    .map({ pendingAction })
              "SKIP_REVIEW" ->
                appModel
                    .skipReview(Gson().fromJson(pendingAction.payload, ReviewObj::class.java).id.toString())
                    .map({ pendingAction })
              // Unknown action types emit nothing.
              else -> Flowable.empty<PendingAction>()
            }
          })
          .flatMap({ pendingAction ->
            appModel
                .localStorage.deletePendingAction(pendingAction)
                .subscribeOn(AppSchedulers.getIoScheduler())
                .map({ pendingAction })
          })
          .subscribeWith(ApiSubscriber<PendingAction>(null, SuccessLogger, ErrorLogger, false))

}
