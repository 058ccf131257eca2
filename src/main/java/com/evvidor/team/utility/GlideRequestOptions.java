package com.evvidor.team.utility;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

/**
 * Options subclass whose overrides return GlideRequestOptions, so chained calls keep this type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.g implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.g a(int width, int height) {
        // Delegates to the typed helper, and the helper calls super. If applyOverride called
        // this.a instead, the two methods would recurse without end.
        return applyOverride(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.g a(@NonNull com.bumptech.glide.request.g options) {
        return applyRequestOptions(options);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyRequestOptions(@NonNull com.bumptech.glide.request.g g) {
        return (GlideRequestOptions) super.a(g);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyOverride(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    @CheckResult
    public final Object clone() throws CloneNotSupportedException {
        // The cast throws if the copy is not a GlideRequestOptions.
        return (GlideRequestOptions) super.a();
    }
}
