/*
 * Handles the two buttons of a SplashAnimScreen dialog: positive reruns loadData, and negative
 * closes the screen.
 */
package com.evvidor.team.activity.intro

import com.evvidor.team.utility.DialogUtils

class SplashDualDialogListener(private val screen: SplashAnimScreen) : DialogUtils.DualDialogListener {

    override fun onPositive() {
        screen.loadData()
    }

    override fun onNegative() {
        screen.finish()
    }
}
