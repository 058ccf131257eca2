/*
 * Starts an image preload for a named asset as soon as it is built, choosing the URL folder from
 * the screen density. The result goes to bound views through an observable drawable field. The
 * loading flag is raised before the request and cleared by either completion callback; only
 * success also sets loaded.
 */
package com.evvidor.team.viewmodel.shipping;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.evvidor.team.AppConfig;
import com.evvidor.team.utility.ImageLoadTarget;
import com.evvidor.team.utility.ImageLoader;

public final class GlideImageViewModel extends BaseObservable implements ImageLoadTarget.ImageLoadCallback {
  public ObservableField<Drawable> drawable;
  public GlideImageViewModel.GlideImageListener listener;
  public boolean loaded = false;
  public boolean loading = false;
  private Context context;
  private String imageName;
  private ImageLoadTarget requestHelper;

  public GlideImageViewModel(Context context, String imageName, GlideImageViewModel.GlideImageListener listener) {
    this.context = context;
    this.imageName = imageName;
    this.listener = listener;
    String path;
    // picks the asset folder matching the screen density
    double density = this.context.getResources().getDisplayMetrics().density;
    // Densities are compared exactly, so only 1.0, 1.5, 2.0 and 3.0 pick their own folders; any
    // other value, such as 2.625 or 0.75, takes the last branch.
    if (density == 1.0D) {
      path = AppConfig.baseUrl + "/assets/android/mdpi/" + this.imageName;
    } else if (density == 1.5D) {
      path = AppConfig.baseUrl + "/assets/android/hdpi/" + this.imageName;
    } else if (density == 2.0D) {
      path = AppConfig.baseUrl + "/assets/android/xhdpi/" + this.imageName;
    } else if (density == 3.0D) {
      path = AppConfig.baseUrl + "/assets/android/xxhdpi/" + this.imageName;
    } else {
      path = AppConfig.baseUrl + "/assets/android/xxxhdpi/" + this.imageName;
    }
    this.drawable = new ObservableField<>();
    // The drawable field is handed to the helper; nothing in this class writes to it.
    this.requestHelper = new ImageLoadTarget(this.drawable, this.context.getResources());
    // The callback is set before the request starts so the helper can report back to this object.
    this.requestHelper.callback = this;
    // Raised before the request starts, so the flag is already true when either callback clears
    // it.
    this.setLoading(true);
    ((ImageLoader) Glide.with(this.context))
        .load(path)
        .listener(this.requestHelper)
        .preload();
  }

  /**
   * Notifies observers under this property's generated id so bound views reread the flag.
   */
  private void setLoading(boolean loading) {
    this.loading = loading;
    notifyPropertyChanged(56);
  }

  @Override
  public final void onImageLoaded() {
    // loaded is set before the loading change is announced, so views reacting to that notice
    // already see loaded as true.
    this.loaded = true;
    this.setLoading(false);
  }

  @Override
  public final void onImageFailed() {
    // Failure clears loading but leaves loaded false, which lets views tell a failed load from a
    // finished one.
    this.setLoading(false);
  }

  public interface GlideImageListener {
    void onImageReady();
  }
}
