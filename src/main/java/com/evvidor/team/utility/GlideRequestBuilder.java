/*
 * RequestBuilder subclass that ImageLoader.as creates, so load chains stay typed as
 * GlideRequestBuilder. The typed addListener, overrideSize and clone methods return this type,
 * letting calls chain without casts. overrideSize also makes sure the builder's options are
 * GlideRequestOptions before applying a size.
 */
package com.evvidor.team.utility;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder listener(@Nullable RequestListener requestListener) {
        // addListener calls super.addListener, which Glide's listener also calls; so they can't recurse.
        return addListener(requestListener);
    }

    /**
     * Package-private; ImageLoader.as is the caller shown, passing its Glide instance, itself and
     * its context.
     */
    GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // The cast depends on the base addListener returning this same builder instance.
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> overrideSize(int width, int height) {
        // Already-typed options are overridden directly. Otherwise requestOptions is copied into a
        // fresh GlideRequestOptions first, so earlier settings survive. Both paths leave it typed.
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) this.getMutableOptions()).applyOverride(width, height);
        } else {
            this.requestOptions = new GlideRequestOptions().applyRequestOptions(this.requestOptions).applyOverride(width, height);
        }
        return this;
    }

    @Override
    @CheckResult
    public final GlideRequestBuilder<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy is a GlideRequestBuilder and the cast
        // holds.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
