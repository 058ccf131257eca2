/*
 * Animates views between shown and hidden by changing their layout height on each frame, and
 * offers fade effects through the YoYo library. expand and collapse set the view's LayoutParams
 * height and request a layout on every frame, taking one millisecond per density-independent pixel
 * of height. setVisibilityAnimated sets the visibility, then picks an effect from a string.
 */
package com.evvidor.team.utility;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class ViewAnimations {
    public static void expand(final View v) {
        v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Measured before the height is forced to 0, so the target reflects the full content.
        final int targetHeight = v.getMeasuredHeight();

        // Starts at height 0 so the view is visible but empty on the first frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The height grows linearly, so a target of 200 at 0.5 gives 100. On the last
                // frame WRAP_CONTENT replaces the fixed number, letting the view resize later with
                // its content.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the framework that this animation changes layout bounds.
                return true;
            }
        };

        // The duration in ms equals the height in dp, so 300 px at density 2 gives 150 ms.
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        // Uses the last measured height, so the view must already have been laid out.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden instead of being set to height 0.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // For example, a starting height of 200 at 0.25 gives 200 - 50 = 150.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Collapse speed of 1dp/ms
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Visibility is set first, and an effect plays only for VISIBLE or GONE. A null or unknown
     * animation name, or INVISIBLE, only changes the visibility.
     */
    public static void setVisibilityAnimated(View view, int visibility, String animation) {
        view.setVisibility(visibility);

        if (visibility == View.VISIBLE && animation != null) {
            switch (animation) {
                case "fade":
                    Techniques t = Techniques.FadeIn;
                    YoYo.with(t).playOn(view);
                    break;
                case "expand_collapse":
                    expand(view);
                    break;
            }
            return;
        } else if (visibility == View.GONE && animation != null) {
            switch (animation) {
                case "fade":
                    Techniques t = Techniques.FadeOut;
                    YoYo.with(t).playOn(view);
                    break;
                case "expand_collapse":
                    collapse(view);
                    break;
            }
            return;
        }
    }
}
