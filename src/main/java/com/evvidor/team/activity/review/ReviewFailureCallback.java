/*
 * Second callback of the send request made on submit when fromWhere is 1; it logs an error entry
 * to Crashlytics and closes the review screen without setting a result.
 */
package com.evvidor.team.activity.review;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.evvidor.team.interfaces.ResultCallback;

final class ReviewFailureCallback implements ResultCallback {
    private final ReviewActivity activity;

    ReviewFailureCallback(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        Crashlytics.log(Log.ERROR, "AppLog", "Submit Review Failed");
        activity.finish();
    }
}
