/*
 * Builds, without starting, an animator that shrinks a view to 80% on both axes and back over 600
 * ms.
 */
package com.evvidor.team.utility

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object PulseAnimator {
  @JvmStatic
  fun createPulseAnimator(view: View): AnimatorSet {
    val animX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f, 1f)
    val animY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f, 1f)
    val animSetXY = AnimatorSet()
    animSetXY.playTogether(animX, animY)
    animSetXY.duration = 600
    return animSetXY
  }
}
