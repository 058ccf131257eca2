package com.evvidor.team.utility;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.evvidor.EvvidorException;

public final class ImageUtils {
    /**
     * A null or empty URL is ignored and leaves the current image in place.
     */
    public static void loadUrlInto(ImageView view, String url) {
        if (!TextUtils.isEmpty(url))
            ((ImageLoader) e_2.b(view.getContext()))
                    .loadFromString(url)
                    .a(view);
    }

    /**
     * Any exception from setImageDrawable is wrapped in EvvidorException and passed to b.a.a_2.b
     * instead of propagating.
     */
    public static void setDrawableSafely(Drawable drawable, ImageView view) {
        try {
            view.setImageDrawable(drawable);
        } catch (Exception e) {
            b.a.a_2.b(new EvvidorException("Unable set detail image", e));
        }
    }
}
