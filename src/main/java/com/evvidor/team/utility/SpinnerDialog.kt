/*
 * Hides a dialog that shows a Lottie progress animation, stopping the animation before dismissing.
 * Any failure, including dialog never having been assigned, is logged instead of thrown.
 */
package com.evvidor.team.utility

import android.app.Dialog

import timber.log.Timber
import com.airbnb.lottie.LottieAnimationView
import com.evvidor.EvvidorException
import com.evvidor.team.R

class SpinnerDialog {

    /**
     * Must be assigned before hide runs; reading it unassigned throws, and hide's catch logs that.
     */
    lateinit var dialog: Dialog

    fun hide() {
        try {
            if (dialog != null && dialog.isShowing) {
                val animation = dialog.findViewById<LottieAnimationView>(R.id.progress_animation)!!
                // Sets a random looping animation on the view, then cancels playback on the
                // returned view.
                LoadingAnimations.applyRandomAnimation(animation).cancelAnimation()

                dialog.dismiss()
            }
        } catch (e: Exception) {
            Timber.e(EvvidorException("unable to hide spinner", e))
        }
    }
}
