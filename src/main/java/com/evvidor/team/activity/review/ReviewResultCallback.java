/*
 * Success callback of the send request: it finishes the review screen with result code 20 and an
 * intent holding the returned review as Gson JSON plus a has-review flag of true, for the
 * launching screen to read.
 */
package com.evvidor.team.activity.review;

import android.content.Intent;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.ReviewPendingPojo;

final class ReviewResultCallback implements ResultCallback {
    private final ReviewActivity activity;

    ReviewResultCallback(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ReviewPendingPojo pojo = (ReviewPendingPojo) result;

        activity.showLoading();

        Intent intent = new Intent();
        intent.putExtra("review_return_pojo", activity.gson.toJson(pojo, ReviewPendingPojo.class));
        intent.putExtra("review_return_has_review", true);
        activity.setResult(20, intent);
        activity.finish();
    }
}
