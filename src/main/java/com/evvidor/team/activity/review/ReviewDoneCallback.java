/*
 * Second callback of the save request made on submit when fromWhere is 0; it returns to the main
 * screen.
 */
package com.evvidor.team.activity.review;

import com.evvidor.team.interfaces.ResultCallback;

final class ReviewDoneCallback implements ResultCallback {
    private final ReviewActivity activity;

    ReviewDoneCallback(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        activity.returnToMain();
    }
}
