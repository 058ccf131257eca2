/*
 * Glide listener that sends failures to onFallback with the constructor's fallback, possibly null,
 * and successes to onResource. Both return true, so Glide leaves the target alone and subclasses
 * must show the image.
 */
package com.evvidor.team.utility

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

abstract class PlaceholderImageListener<T>(private val fallback: T? = null) : RequestListener<T> {

  override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
    onFallback(fallback)
    return true
  }

  open fun onFallback(resource: T?) = Unit

  override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
    onResource(resource)
    return true
  }

  abstract fun onResource(resource: T)
}
