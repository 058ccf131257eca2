/*
 * Animator update listener that sets the MenuItemView2 photo view's rounding to the animator's
 * current value on each frame, so the corner shape animates.
 */
package com.evvidor.team.activity.menu.customviews;

import android.animation.ValueAnimator;

final class RoundingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final MenuItemView2 menuItemView;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float.
        this.menuItemView.binding.photoView.setRounding((Float) valueAnimator.getAnimatedValue());
    }

    RoundingUpdateListener(MenuItemView2 menuItemView) {
        this.menuItemView = menuItemView;
    }
}
