/*
 * Listener that puts a loaded or fallback Drawable into an ObservableField for data binding. It
 * then reports success or failure through the optional public callback.
 */
package com.evvidor.team.utility;

import android.content.res.Resources;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

public final class ImageLoadTarget extends PlaceholderImageListener {
    private ObservableField<Drawable> drawableField;

    private Resources resources;

    /**
     * May stay null; both handlers check it before calling.
     */
    public ImageLoadCallback callback;

    public ImageLoadTarget(ObservableField<Drawable> drawableField, Resources resources) {
        super(null);
        this.drawableField = drawableField;
        this.resources = resources;
    }

    /**
     * The object is cast to Drawable, so any other resource type throws ClassCastException here.
     */
    @Override
    public final void onResource(Object obj) {
            Drawable drawable = (Drawable) obj;
        // The field is set before the callback runs, so onImageLoaded already sees the new
        // drawable bound.
        this.drawableField.set(drawable);

        if (callback != null) {
            callback.onImageLoaded();
        }
    }

    @Override
    public final void onFallback(Object obj) {
            Drawable drawable = (Drawable) obj;
        // The fallback drawable is still shown, but the callback reports failure rather than
        // success.
        this.drawableField.set(drawable);

        if (callback != null) {
            callback.onImageFailed();
        }
    }

    public interface ImageLoadCallback {
        void onImageLoaded();

        void onImageFailed();
    }
}
