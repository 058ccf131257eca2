/*
 * Handles taps on the review toolbar action by reading its label. Save submits the reviews through
 * ReviewActivity. Close, or any other label, saves the review with the close flag set, and either
 * callback then returns to the main screen.
 */
package com.evvidor.team.activity.review;

import android.view.View;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.views.KerningTextView;

final class ReviewSubmitClickListener implements View.OnClickListener {
    private final ReviewActivity activity;

    ReviewSubmitClickListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Labels are compared case-insensitively with the string resources, so changing those
        // strings or the labels set in ReviewActivity changes which path runs.
        if(!(((KerningTextView)view).getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.close)) )) {
            if (((KerningTextView) view).getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.save))) {
                activity.submitReviews();
                return;
            }
        }

        // Uses reviewItems from the last submit, which is still null if no submit has run.
        ReviewObj reviewObj = new ReviewObj(activity.reviewId, activity.reviewItems);
        activity.addDisposable(MunchApplication.getInstance().appModel.saveReview(true, reviewObj)
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber(activity, new ReviewCloseCallback(activity),
                        new ReviewCancelCallback(activity), true)));
    }
}
