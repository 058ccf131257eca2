/*
 * Ties the three ways a sheet drag can start to swipeEnabled, a public field that can be changed
 * at any time.
 */
package com.evvidor.team.views;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Bottom sheet behaviour whose dragging can be switched off; with swipeEnabled false the sheet
 * ignores touches and nested scrolls and moves only through setState.
 */
public class SwitchableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public boolean swipeEnabled = true;

    /**
     * The (Context, AttributeSet) constructor lets a layout name this class as its
     * layout_behavior.
     */
    public SwitchableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // When swiping is disabled, the && short-circuits, so super never sees the event and its
        // drag tracking gets no input.
        return swipeEnabled && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                                       View target, int axes, int type) {
        // Refusing the start means CoordinatorLayout sends this behaviour none of the later
        // nested-scroll calls for that gesture.
        return swipeEnabled && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }
}
