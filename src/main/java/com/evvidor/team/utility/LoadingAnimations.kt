/*
 * Sets up looping Lottie loading animations: a fixed dots animation, or one chosen at random from
 * four raw resources. Both apply methods set the animation, restart mode and infinite repeat on
 * the given view, then return that same view so a call such as cancelAnimation can be chained.
 */
package com.evvidor.team.utility

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evvidor.team.R

import java.util.Random

class LoadingAnimations {
    companion object {
        private val animationIds = intArrayOf(
                R.raw.loading_animation_knife_app_1_gp,
                R.raw.loading_animation_whisk_glassbowl_app_1_gp,
                R.raw.loading_animation_pan_sideview_smoke_sped_up_app_1_gp,
                R.raw.loading_animation_pan_sideview_no_smoke_app_1_gp
        )

        @JvmStatic
        fun getAnimationIds(): IntArray {
            // Returns the shared array itself, not a copy, so a caller changing it changes later
            // random picks.
            return animationIds
        }

        @JvmStatic
        fun applyDotsAnimation(animationView: LottieAnimationView): LottieAnimationView {
            animationView.setAnimation(R.raw.loading_animation_dots)
            animationView.repeatMode = LottieDrawable.RESTART
            animationView.repeatCount = LottieDrawable.INFINITE
            return animationView
        }

        fun applyRandomAnimation(animationView: LottieAnimationView): LottieAnimationView {
            // A new Random seeded with the current time is made on every call, so calls within the
            // same millisecond pick the same index; nextInt(4) gives 0 to 3.
            val randomAnimationIndex = Random(System.currentTimeMillis()).nextInt(getAnimationIds().size)

            animationView.setAnimation(getAnimationIds()[randomAnimationIndex])
            animationView.repeatMode = LottieDrawable.RESTART
            // INFINITE with RESTART replays from the start until the caller cancels it.
            animationView.repeatCount = LottieDrawable.INFINITE
            return animationView
        }
    }
}
