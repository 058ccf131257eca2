/*
 * Drives the no-service screen: the zip text shown to the user and a flag that stays true while an
 * image loads. The constructor starts a Glide load whose ImageLoadTarget writes the drawable into
 * image and calls back here. Success and failure both clear noServiceVisible.
 */
package com.evvidor.team.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.evvidor.team.R;
import com.evvidor.team.datamodel.NoServiceAreaData;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.ImageLoadTarget;
import com.evvidor.team.utility.ImageLoader;

public class NoServiceAreaViewModel extends ObservableViewModel implements ImageLoadTarget.ImageLoadCallback {
    public ObservableField<String> zip = new ObservableField<>("");
    public ObservableField<Boolean> noServiceVisible = new ObservableField<>(true);
    public ObservableField<Drawable> image;
    private Context context;
    private ImageLoadTarget imageTarget;

    public NoServiceAreaViewModel(NoServiceAreaData data, Context context) {

        // Seeds the displayed zip from the data's address.
        this.zip.set(data.address);
        this.context = context;

        this.image = new ObservableField<>();
        imageTarget = new ImageLoadTarget(image, this.context.getResources());
        // The callback is set before the load is submitted, so a quick completion still reaches
        // this object.
        imageTarget.callback = this;
        setNoServiceVisible(true);
        ImageLoader imageLoader = (ImageLoader) Glide.with(this.context);
        imageLoader.load(DimensionUtils.getAssetPathForDensity(this.context.getString(R.string.giftcard_confirm_image), this.context))
                .listener(imageTarget)
                .submit();
    }

    /**
     * Null or empty input is replaced by a fallback string: validateZip("") shows
     * R.string.no_service_your_zip, while validateZip("12345") shows "12345".
     */
    public final void validateZip(String zip) {
        this.zip.set(zip);
        if (this.zip.get() == null || this.zip.get().length() == 0) {
            this.zip.set(context.getString(R.string.no_service_your_zip));
        }
    }

    private void setNoServiceVisible(boolean visible) {
        this.noServiceVisible.set(visible);
    }

    @Override
    public final void onImageLoaded() {
        setNoServiceVisible(false);
    }

    @Override
    public final void onImageFailed() {
        setNoServiceVisible(false);
    }

    public interface NoServiceListener {
        public void onDismiss();
    }
    /**
     * Public and unset by this class; callers assign it to receive dismissal.
     */
    public NoServiceListener listener;
}
