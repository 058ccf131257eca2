/*
 * Listener that shows a loaded Drawable in one ImageView through ImageUtils.setDrawableSafely, so
 * a failing setImageDrawable is logged instead of thrown.
 */
package com.evvidor.team.utility;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewDrawableListener extends PlaceholderImageListener {
    final ImageView targetView;

    public ImageViewDrawableListener(ImageView targetView) {
        super('\0');
        this.targetView = targetView;
    }

    @Override
    public final void onResource(Object obj) {
            // The cast throws ClassCastException if the resource is not a Drawable.
            Drawable drawable = (Drawable) obj;
        ImageUtils.setDrawableSafely(drawable, this.targetView);
    }
}
