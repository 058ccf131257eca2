/*
 * Animator update listener that drives the corner rounding of the MenuItemView2's photo view from
 * the animator's current value on every frame.
 */
package com.evvidor.team.activity.menu.customviews;

import android.animation.ValueAnimator;

public final class RoundingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final MenuItemView2 menuItemView;

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        // The animated value must be a Float.
        this.menuItemView.binding.photoView.setRounding((Float) anim.getAnimatedValue());
    }

    public RoundingAnimatorListener(MenuItemView2 menuItemView) {
        this.menuItemView = menuItemView;
    }
}
