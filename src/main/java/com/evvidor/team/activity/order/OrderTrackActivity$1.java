package com.evvidor.team.activity.order;

import android.view.ViewTreeObserver;

// Records the social view's position once it is laid out, then stops listening
final class OrderTrackActivity$1 implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The listener writes fields without private access, so they must stay visible within the
     * package.
     */
    final OrderTrackActivity activity;

    OrderTrackActivity$1(OrderTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        activity.containerTop = activity.binding.include_order_track_views.socialView.getTop();
        activity.containerHeight = activity.binding.include_order_track_views.socialView.getHeight();
        // Removed after the first layout, so later size changes do not update containerTop or
        // containerHeight.
        activity.binding.include_order_track_views.socialView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
