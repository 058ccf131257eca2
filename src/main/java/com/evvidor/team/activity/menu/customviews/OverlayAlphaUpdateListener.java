/*
 * Animator update listener that sets the alpha of every overlay view returned by the MenuItemView2
 * to the animator's current value on each frame.
 */
package com.evvidor.team.activity.menu.customviews;

import android.animation.ValueAnimator;
import android.view.View;

public final class OverlayAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final MenuItemView2 menuItemView;

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        for (View view : this.menuItemView.getOverlays()) {
            // The cast requires a float-valued animator, for example one built with
            // ValueAnimator.ofFloat.
            float value = (Float) anim.getAnimatedValue();
            view.setAlpha(value);
        }
    }

    public OverlayAlphaUpdateListener(MenuItemView2 menuItemView) {
        this.menuItemView = menuItemView;
    }
}
