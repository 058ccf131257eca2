/*
 * Exposes a promo banner's image URL, choosing the tablet or the large phone image by device type.
 * The listener is assigned by callers.
 */
package com.evvidor.team.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.evvidor.team.pojo.PromoBannerPojo;
import com.evvidor.team.pojo.PromoImages;
import com.evvidor.team.utility.DimensionUtils;

public final class PromoBannerViewModel extends BaseObservable {

    public BannerListener listener;

    private Context context;
    private PromoBannerPojo banner;

    public PromoBannerViewModel(Context context, PromoBannerPojo banner) {
        this.context = context;
        this.banner = banner;
    }

    public final String getImageUrl() {
        // A NullPointerException from a null banner or images object is caught, so the method
        // returns null instead of throwing.
        try {
            PromoImages images = banner.getImages();
            if(DimensionUtils.isTablet(context)){
                return images.getBanner_tablet();
            } else {
                return images.getBanner_phone_large();
            }
        } catch (NullPointerException e) {
            return null;
        }
    }

    public interface BannerListener {
        void onBannerClick();
    }
}
