/*
 * A Robolectric shadow that keeps Lottie animations still, so idling the main looper can end while
 * a loading spinner shows.
 */
package com.evvidor.team.activity.order;

import com.airbnb.lottie.LottieAnimationView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/**
 * The loading spinner's Lottie animation repeats forever and asks for a frame on every vsync;
 * under Robolectric each vsync moves the paused clock on, so idling the main looper would never
 * end while a spinner shows. Here it stays on its first frame.
 */
@Implements(LottieAnimationView.class)
public class StillLottieAnimationView extends ShadowView {

    /**
     * The empty body makes calls to playAnimation do nothing.
     */
    @Implementation
    protected void playAnimation() {
    }
}
