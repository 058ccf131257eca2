/*
 * Tapping the review screen's wizard steps schedules ReviewScrollRunnable on the scroll view to
 * run after a 500 ms delay.
 */
package com.evvidor.team.activity.giftcard;

import android.view.View;

final class ReviewScrollClickListener implements View.OnClickListener {

    private final ReviewGiftcardActivity activity;

    ReviewScrollClickListener(ReviewGiftcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.scrollView.postDelayed(new ReviewScrollRunnable(activity), 500);
    }
}
