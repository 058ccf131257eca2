package com.evvidor.team.utility

import android.app.Dialog

import b.a.a
import com.airbnb.lottie.LottieAnimationView
import com.evvidor.EvvidorException
import com.evvidor.team.R

class SpinnerDialog {

    lateinit var dialog: Dialog

    fun hide() {
        try {
            // The null check never fires for lateinit; an unset dialog throws instead, caught
            // below.
            if (dialog != null && dialog.isShowing) {
                val animation = dialog.findViewById<LottieAnimationView>(R.id.progress_animation)
                LoadingAnimations.applyRandomAnimation(animation).b()

                dialog.dismiss()
            }
        } catch (e: Exception) {
            // Failures are reported, not thrown, so hiding never crashes the caller.
            a.b(EvvidorException("unable to hide spinner", e))
        }
    }
}
