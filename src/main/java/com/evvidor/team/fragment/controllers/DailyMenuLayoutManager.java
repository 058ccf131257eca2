/*
 * Gives smooth scrolls on a vertical list a custom pace and alignment. Each smoothScrollToPosition
 * call creates a fresh scroller aimed at the position. That scroller asks this manager for the
 * direction, moves at a fixed rate per pixel and stops with the target at the top.
 */
package com.evvidor.team.fragment.controllers;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class DailyMenuLayoutManager extends LinearLayoutManager {

    private final class DailyMenuSmoothScroller extends LinearSmoothScroller {
        public DailyMenuSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return DailyMenuLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected float calculateSpeedPerPixel (DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at 480 dpi this is 10/480, about 0.021, so 1000 pixels take
            // about 21 ms.
            return 10/(float)displayMetrics.densityDpi;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new DailyMenuSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public DailyMenuLayoutManager(Context context) {
        super(context);
    }

}
