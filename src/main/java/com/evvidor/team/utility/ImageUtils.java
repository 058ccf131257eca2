/*
 * Helpers that load a URL into an ImageView through ImageLoader and set drawables without letting
 * exceptions escape.
 */
package com.evvidor.team.utility;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvidor.EvvidorException;
import timber.log.Timber;

public final class ImageUtils {
    public static void loadUrlInto(ImageView view, String url) {
        // TextUtils.isEmpty is true for both null and "", so in those cases no request starts and
        // the view keeps its current image.
        if (!TextUtils.isEmpty(url))
            ((ImageLoader) Glide.with(view.getContext()))
                    .loadFromString(url)
                    .into(view);
    }

    /**
     * Any exception from setImageDrawable is wrapped in EvvidorException and passed to Timber.e
     * instead of propagating.
     */
    public static void setDrawableSafely(Drawable drawable, ImageView view) {
        try {
            view.setImageDrawable(drawable);
        } catch (Exception e) {
            Timber.e(new EvvidorException("Unable set detail image", e));
        }
    }
}
