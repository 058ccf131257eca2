/*
 * Returns the Glide request manager for a context, cast to ImageLoader. The cast throws
 * ClassCastException unless Glide was set up to create ImageLoader instances.
 */
package com.evvidor.team.utility;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideUtils {
    @NonNull
    public static ImageLoader with(@NonNull Context context) {
        return (ImageLoader) Glide.with(context);
    }
}
