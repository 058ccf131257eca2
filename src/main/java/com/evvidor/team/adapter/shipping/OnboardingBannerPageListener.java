/*
 * Forwards page selection from a ViewPager to OnboardingBannerHolder.updateDots so the indicator
 * follows the current page; scroll progress and scroll state are ignored.
 */
package com.evvidor.team.adapter.shipping;

import android.support.v4.view.ViewPager;

final class OnboardingBannerPageListener implements ViewPager.OnPageChangeListener {
    final OnboardingBannerHolder owner;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.owner.updateDots(position);
    }

    OnboardingBannerPageListener(OnboardingBannerHolder holder) {
        this.owner = holder;
    }
}
