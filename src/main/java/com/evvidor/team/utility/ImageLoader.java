package com.evvidor.team.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e_2;

/**
 * Request manager subclass that hands out GlideRequestBuilder instances and keeps its options as
 * GlideRequestOptions.
 */
public final class ImageLoader extends com.bumptech.glide.i {
    public ImageLoader(@NonNull e_2 glide, @NonNull com.bumptech.glide.c.h lifecycle, @NonNull com.bumptech.glide.c.m requestTracker, @NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.h a(@NonNull Class resourceClass) {
        // Every builder created through this method is a GlideRequestBuilder.
        return new GlideRequestBuilder(this.a, this, resourceClass, this.b);
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<Drawable> loadFromString(@Nullable String string) {
        // Calls super, while a(String) calls this method. Making this call this.a would recurse
        // without end.
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }


    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.h a(@Nullable String string) {
        return this.loadFromString(string);
    }

    @Override
    protected final void a(@NonNull com.bumptech.glide.request.g requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a(new GlideRequestOptions().applyRequestOptions(requestOptions));
        }
    }
}
