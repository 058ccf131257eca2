/*
 * Bindable shipping-screen state with a visible flag that stays true while an image loads. The
 * constructor starts a Glide load whose ImageLoadTarget fills image and calls back here. Both
 * success and failure hide the flag.
 */
package com.evvidor.team.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.evvidor.team.R;
import com.evvidor.team.datamodel.shipping.ShippingActivityData;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.ImageLoadTarget;
import com.evvidor.team.utility.ImageLoader;

public final class ShippingViewModel extends BaseObservable implements ImageLoadTarget.ImageLoadCallback {

    public ShippingListener listener;
    public boolean visible = true;
    public Context context;
    public ObservableField<Drawable> image;
    private ImageLoadTarget imageTarget;
    public ShippingActivityData data;

    public ShippingViewModel(Context context, ShippingActivityData data) {
        this.context = context;
        this.data = data;
        this.image = new ObservableField<>();
        imageTarget = new ImageLoadTarget(image, this.context.getResources());
        // The callback is set before submit, so a completion that arrives early still reaches this
        // object.
        imageTarget.callback = this;
        // Raises the change notification once at construction, so bound views start in the visible
        // state.
        setVisible(true);
        ImageLoader imageLoader = (ImageLoader) Glide.with(this.context);
        imageLoader.load(DimensionUtils.getAssetPathForDensity(this.context.getString(R.string.shipping_activity_image), this.context))
                .listener(imageTarget)
                .submit();
    }

    private void setVisible(boolean visible) {
        this.visible = visible;
        // Plain-field property, so this notify is what makes bound views see the new value.
        notifyPropertyChanged(56);
    }

    @Override
    public final void onImageLoaded() {
        // Success and failure both end the visible state, so the flag never stays true after
        // loading finishes.
        setVisible(false);
    }

    @Override
    public final void onImageFailed() {
        setVisible(false);
    }


    public interface ShippingListener {
        public void onContinue();
        public void onLinkClick();

    }
}
