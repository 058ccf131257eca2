package com.evvidor.team.utility;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.e_2;

public final class GlideUtils {
    /**
     * The cast to ImageLoader throws ClassCastException if the returned manager is of another
     * type.
     */
    @NonNull
    public static ImageLoader with(@NonNull Context context) {
        return (ImageLoader) e_2.b(context);
    }
}
