/*
 * Shows a message in a TextView as a banner that slides down from 55 dp above its position, stays
 * for `duration` milliseconds (2000 by default) and then slides back up; colours, typeface and
 * duration can be overridden.
 */
package com.evvidor.team.utility

import android.graphics.Typeface
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.evvidor.team.MunchApplication
import com.evvidor.team.R

object BannerPresenter {

  @JvmStatic @JvmOverloads fun showBanner(view: TextView, message: String,
      @ColorRes backgroundColorRes: Int = R.color.evvidor_yellow, @ColorRes textColorRes: Int = android.R.color.white, typeface: Typeface = FontLoader.getMediumTypeface(view.context), duration: Long = 2000L) {
    // Converts 55 dp to pixels; with density 2.0 this gives 110 px, the distance used for both
    // slides.
    val dip = 55 * MunchApplication.getInstance().resources.displayMetrics.density

    view.setBackgroundColor(ContextCompat.getColor(MunchApplication.getAppContext(), backgroundColorRes))
    view.setTextColor(ContextCompat.getColor(MunchApplication.getAppContext(), textColorRes))
    view.translationY = -dip
    view.text = message
    view.typeface = typeface

    (view.animate()?.translationYBy(dip))

    // The return slide is relative, so it undoes the earlier downward move only if nothing else
    // moved the view meanwhile.
    view.postDelayed(object : Runnable {
      override fun run() {
        view.animate().translationYBy(-dip)
      }
    }, duration)
  }
}
