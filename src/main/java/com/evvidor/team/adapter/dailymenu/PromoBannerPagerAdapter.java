/*
 * Supplies one BannerFragment per promo banner to the header's ViewPager and passes each fragment
 * the header listener. Returning POSITION_NONE makes the pager drop and recreate its fragments
 * whenever the adapter is notified of a change.
 */
package com.evvidor.team.adapter.dailymenu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evvidor.team.fragment.banner.BannerFragment;
import com.evvidor.team.pojo.PromoBannerPojo;

import java.util.List;

public final class PromoBannerPagerAdapter extends FragmentStatePagerAdapter {

    private PromoBannerHeaderViewHolder.PromoBannerHeaderListener pagerListener;
    private List<PromoBannerPojo> banners;

    public PromoBannerPagerAdapter(FragmentManager fm, PromoBannerHeaderViewHolder.PromoBannerHeaderListener pagerListener, List<PromoBannerPojo> banners) {
        super(fm);
        this.pagerListener = pagerListener;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // banners must be non-null here, since its size is read without a check.
        return banners.size();
    }

    @Override
    public Fragment getItem(int position) {
        PromoBannerPojo banner;
        BannerFragment fragment;
        // With a non-empty list, position indexes it directly, so it must stay below the count
        // reported by getCount.
        if (banners != null && banners.size() > 0) {
            banner = banners.get(position);
            fragment = BannerFragment.newInstance(banner);
            fragment.listener = pagerListener;

        } else {
            // no banner data: the fragment is created without a banner
            fragment = BannerFragment.newInstance(null);
            fragment.listener = pagerListener;
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
