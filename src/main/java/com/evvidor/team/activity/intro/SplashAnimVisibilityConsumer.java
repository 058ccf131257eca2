/*
 * RxJava consumer that ignores the value it gets and makes the splash animation screen's logo
 * image visible each time the source emits.
 */
package com.evvidor.team.activity.intro;

import android.view.View;

import io.reactivex.functions.Consumer;

final class SplashAnimVisibilityConsumer implements Consumer {
    private final SplashAnimScreen splashAnim;

    SplashAnimVisibilityConsumer(SplashAnimScreen splashAnim) {
        this.splashAnim = splashAnim;
    }

    @Override
    public final void accept(Object progressBarAnimator) {
        splashAnim.binding.logoImage.setVisibility(View.VISIBLE);
    }
}
