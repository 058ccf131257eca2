package com.evvidor.team.utility;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e_2;

/**
 * Request builder subclass whose calls return GlideRequestBuilder so that typed chaining works.
 */
public final class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.h<TranscodeType> implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.h a(@Nullable com.bumptech.glide.request.f requestListener) {
        // addListener calls super, not this overload. Otherwise the two methods would recurse.
        return addListener(requestListener);
    }

    GlideRequestBuilder(@NonNull e_2 glide, @NonNull com.bumptech.glide.i requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> addListener(@Nullable com.bumptech.glide.request.f<TranscodeType> requestListener) {
        return (GlideRequestBuilder) super.a(requestListener);
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> overrideSize(int width, int height) {
        // Already-typed options are overridden directly. Otherwise b is copied into a fresh
        // GlideRequestOptions first, so earlier settings survive. Both paths leave b typed.
        if (this.a() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) this.a()).applyOverride(width, height);
        } else {
            this.b = new GlideRequestOptions().applyRequestOptions(this.b).applyOverride(width, height);
        }
        return this;
    }

    @Override
    @CheckResult
    public final Object clone() throws CloneNotSupportedException {
        // The cast throws if the copy is not a GlideRequestBuilder.
        return (GlideRequestBuilder) super.b();
    }
}
