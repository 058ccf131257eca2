/*
 * Hands each touch on the reward track to the scroll view's gesture detector first, then handles
 * releases that the detector did not consume.
 */
package com.evvidor.team.activity.reward.customviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands touches to the scroll view's gesture detector; a release that was not a fling snaps to the
 * nearest reward spot.
 */
public final class RewardSnapTouchListener implements View.OnTouchListener {
    private final RewardHorizontalScrollView scrollView;

    public RewardSnapTouchListener(RewardHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When the detector consumes the event, for example after a fling handled by
        // SnapGestureListener, the snap has already been requested, so the release is not handled
        // twice.
        if (scrollView.gestureDetector != null && scrollView.gestureDetector.onTouchEvent(event)) {
            return true;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (scrollView.snapPositions != null && !scrollView.snapPositions.isEmpty()) {
                scrollView.snapTo(scrollView.nearestSnapIndex());
                // Returning true keeps the release from the scroll view's own handling, so its
                // built-in fling cannot override the snap scroll.
                return true;
            }
        }
        // Other events, including drags, return false, so the scroll view still follows the
        // finger.
        return false;
    }
}
