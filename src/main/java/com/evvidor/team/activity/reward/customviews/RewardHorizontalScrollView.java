/*
 * Keeps the reward track scrolled so that a reward spot is centred on screen. The owner fills
 * snapPositions, screenWidth and gestureDetector. nearestSnapIndex measures which spot is closest
 * to the middle, and snapTo smooth-scrolls a clamped index into the middle. SnapGestureListener
 * steps one spot on a fling, and RewardSnapTouchListener snaps to the nearest spot on any other
 * release.
 */
package com.evvidor.team.activity.reward.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import java.util.List;

/**
 * Horizontal scroll of the reward track that always comes to rest with a reward spot in the middle
 * of the screen: a fling moves to the next or previous spot, any other release to the nearest one.
 */
public class RewardHorizontalScrollView extends HorizontalScrollView {
    /**
     * X of each reward spot's centre within the scrolled content.
     */
    public List<Integer> snapPositions;
    /**
     * screenWidth is set by the owner. Left at 0, the middle is taken as the left scroll edge.
     */
    public int screenWidth;
    /**
     * gestureDetector is read by RewardSnapTouchListener, which skips it when null.
     */
    public GestureDetector gestureDetector;

    public RewardHorizontalScrollView(Context context) {
        super(context);
    }

    public RewardHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RewardHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Index of the spot whose centre is closest to the middle of the screen.
     */
    int nearestSnapIndex() {
        // With scrollX 500 and screenWidth 1080, the centre is 1040.
        int center = getScrollX() + screenWidth / 2;
        int nearest = 0;
        for (int i = 1; i < snapPositions.size(); i++) {
            // For spots at 300, 900 and 1500, the distances are 740, 140 and 460, so the result is
            // 1. The strict comparison keeps the earlier index on a tie.
            if (Math.abs(snapPositions.get(i) - center) < Math.abs(snapPositions.get(nearest) - center)) {
                nearest = i;
            }
        }
        return nearest;
    }

    void snapTo(int index) {
        if (snapPositions == null || snapPositions.isEmpty()) {
            return;
        }
        // The index is clamped; with 3 spots, a request for 3 becomes 2 and a request for -1
        // becomes 0.
        index = Math.max(0, Math.min(index, snapPositions.size() - 1));
        // The spot's centre minus half the screen becomes the scroll X; for example, 900 - 540 =
        // 360 puts the spot in the middle.
        smoothScrollTo(snapPositions.get(index) - screenWidth / 2, 0);
    }

    /**
     * SnapGestureListener is an inner class, so it reads this view's snapPositions and calls its
     * snapTo.
     */
    public class SnapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (snapPositions == null || snapPositions.isEmpty()) {
                return false;
            }
            // A fling to the left (negative velocity) moves on to the next spot.
            int index = nearestSnapIndex();
            // Flinging past either end is absorbed by the clamp in snapTo, which keeps the first
            // or last spot centred.
            snapTo(velocityX < 0 ? index + 1 : index - 1);
            return true;
        }
    }
}
