/*
 * Glide RequestManager subclass. Its as method builds GlideRequestBuilder, so loads from this
 * manager return the typed builder. load(String) routes through loadFromString, and
 * setRequestOptions copies any plain RequestOptions into GlideRequestOptions before storing them.
 */
package com.evvidor.team.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class ImageLoader extends RequestManager {
    public ImageLoader(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestTracker, @NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder as(@NonNull Class resourceClass) {
        // The cast in loadFromString holds only if super.load builds its request through this
        // method.
        return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<Drawable> loadFromString(@Nullable String string) {
        // Calls super, while load(String) calls this method. Making this call this.load would recurse
        // without end.
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }


    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable String string) {
        // Only the String overload is rerouted; other load overloads keep the base behaviour.
        return this.loadFromString(string);
    }

    @Override
    protected final void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Already-typed options are stored as they are; plain ones are copied with
        // applyRequestOptions, so their settings carry over.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyRequestOptions(requestOptions));
        }
    }
}
