/*
 * Queues a review as a PendingAction row. The review is serialized to JSON, tagged SKIP_REVIEW or
 * SEND_REVIEW, and inserted into the Room database. PreferenceStore.saveReview runs it per
 * subscription.
 */
package com.evvidor.team.utility;

import com.google.gson.Gson;
import com.evvidor.team.activity.review.ReviewObj;
import com.evvidor.team.persistence.models.PendingAction;

import java.util.concurrent.Callable;

final class SaveReviewCallable implements Callable {
    private final PreferenceStore owner;
    private final ReviewObj review;
    private final boolean skipReview;

    SaveReviewCallable(PreferenceStore owner, ReviewObj review, boolean skipReview) {
        this.owner = owner;
        this.review = review;
        this.skipReview = skipReview;
    }

    @Override
    public final Object call() {

        String data = new Gson().toJson(review);
        // The skip flag only changes the action tag; the full review JSON is stored either way.
        String action = skipReview ? "SKIP_REVIEW" : "SEND_REVIEW";
        PendingAction pendingAction = new PendingAction(0L, data, action);
        // A Room insert on the main thread is rejected by default, so subscribers need a
        // background scheduler.
        owner.database.pendingActionDao().insert(pendingAction);

        return Boolean.TRUE;
    }
}
