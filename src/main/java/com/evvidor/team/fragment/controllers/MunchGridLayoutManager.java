/*
 * Grid counterpart of DailyMenuLayoutManager: each smoothScrollToPosition call builds a new
 * scroller that takes its direction from this grid manager, moves at a fixed rate per pixel and
 * ends with the target row at the top. The two constructors pass their arguments straight to
 * GridLayoutManager.
 */
package com.evvidor.team.fragment.controllers;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class MunchGridLayoutManager extends GridLayoutManager {

    private final class MunchGridSmoothScroller extends LinearSmoothScroller {
        public MunchGridSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return MunchGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected float calculateSpeedPerPixel (DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at 320 dpi this is 10/320 = 0.03125, so 2000 pixels take
            // about 62 ms.
            return 10/(float)displayMetrics.densityDpi;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START lines the target's top up with the list's top when scrolling ends.
            return SNAP_TO_START;
        }
    }

    public MunchGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MunchGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new MunchGridSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
