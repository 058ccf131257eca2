/*
 * RequestOptions subclass that routes the inherited apply and override through typed helpers.
 * Those helpers call the base methods and cast the result back, so chained option calls keep
 * returning GlideRequestOptions. GlideRequestBuilder and ImageLoader use applyRequestOptions to
 * copy plain options into this type.
 */
package com.evvidor.team.utility;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public final RequestOptions override(int width, int height) {
        // Delegates to the typed helper, and the helper calls super. If applyOverride called
        // this.override instead, the two methods would recurse without end.
        return applyOverride(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions apply(@NonNull RequestOptions options) {
        // Same split as override: the typed helper calls super.apply, so the two never call each
        // other.
        return applyRequestOptions(options);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyRequestOptions(@NonNull RequestOptions g) {
        // The cast depends on the base apply returning an instance of this class.
        return (GlideRequestOptions) super.apply(g);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyOverride(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }
}
