package com.evvidor.team.utility

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

abstract class PlaceholderImageListener<T>(private val fallback: T? = null) : RequestListener<T> {

  /**
   * Returning true marks the event handled, so the fallback, possibly null, is delivered instead.
   */
  override fun a(e: GlideException?): Boolean {
    onFallback(fallback)
    return true
  }

  open fun onFallback(resource: T?) = Unit

  /**
   * Also returns true, so delivery goes through onResource only.
   */
  override fun b(resource: T): Boolean {
    onResource(resource)
    return true
  }

  abstract fun onResource(resource: T)
}
