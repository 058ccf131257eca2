/*
 * Loads the gift card confirmation image through Glide into an observable drawable and exposes a
 * loading flag for binding. The constructor builds the load target, registers itself as the
 * target's callback, sets loading to true and starts the request. The success or failure callback
 * then clears loading.
 */
package com.evvidor.team.viewmodel.giftcard;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.evvidor.team.R;
import com.evvidor.team.pojo.GiftcardPojo;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.ImageLoadTarget;
import com.evvidor.team.utility.ImageLoader;

public final class GiftcardImageViewModel extends BaseObservable implements ImageLoadTarget.ImageLoadCallback {

    public GiftcardImageListener callback;
    public GiftcardPojo giftcard;
    public ObservableField<Drawable> imageDrawable;
    public boolean loading = false;
    public Context context;

    private ImageLoadTarget imageTarget;

    public interface GiftcardImageListener {
        void onButtonClicked();
    }

    public GiftcardImageViewModel(GiftcardPojo giftcard, GiftcardImageListener listener, Context context) {
        this.giftcard = giftcard;
        this.callback = listener;
        this.context = context;
        this.imageDrawable = new ObservableField<>();

        // Prepare target
        imageTarget = new ImageLoadTarget(imageDrawable, context.getResources());
        // Registered before the request is submitted, so the load result has a callback to report
        // to.
        imageTarget.callback = this;

        // Load image
        setLoading(true);
        ((ImageLoader) Glide.with(context))
                .load(DimensionUtils.getAssetPathForDensity(context.getString(R.string.giftcard_confirm_image), context))
                .listener(imageTarget)
                .submit();
    }

    @Override
    public void onImageLoaded() {
        setLoading(false);
    }

    @Override
    public void onImageFailed() {
        setLoading(false);
    }

    /**
     * Notifies the bound property on every call, even when the value is unchanged. Both the
     * success and failure paths end here with false.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(56);
    }
}
