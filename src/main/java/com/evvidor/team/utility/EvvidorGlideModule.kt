/*
 * Subclasses Glide's AppGlideModule without overriding anything, so Glide's defaults apply.
 */
package com.evvidor.team.utility

class EvvidorGlideModule() : com.bumptech.glide.module.AppGlideModule()
