/*
 * Animator update listener that copies each frame's animated value onto the alpha of every overlay
 * view of a MenuItemView2, so they fade together.
 */
package com.evvidor.team.activity.menu.customviews;

import android.animation.ValueAnimator;
import android.view.View;

final class OverlayAlphaFadeListener implements ValueAnimator.AnimatorUpdateListener {
    private final MenuItemView2 menuItemView;

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        for (View view : this.menuItemView.getOverlays()) {
            // The animator must produce Float values, as ValueAnimator.ofFloat does.
            view.setAlpha((Float) anim.getAnimatedValue());
        }
    }

    OverlayAlphaFadeListener(MenuItemView2 menuItemView) {
        this.menuItemView = menuItemView;
    }
}
