/*
 * Second callback of the toolbar close request; it leaves the review screen for the main screen.
 */
package com.evvidor.team.activity.review;

import com.evvidor.team.interfaces.ResultCallback;

final class ReviewCancelCallback implements ResultCallback {
    private final ReviewActivity activity;

    ReviewCancelCallback(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        activity.returnToMain();
    }
}
