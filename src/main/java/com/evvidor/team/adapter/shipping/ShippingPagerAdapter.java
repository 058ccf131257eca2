/*
 * Supplies one ShippingBannerFragment per page string. Only the first page also receives
 * firstArgument; every other page gets null.
 */
package com.evvidor.team.adapter.shipping;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evvidor.team.fragment.shipping.ShippingBannerFragment;

public final class ShippingPagerAdapter extends FragmentStatePagerAdapter {
    private String[] pages;
    private String firstArgument;

    public ShippingPagerAdapter(FragmentManager manager, String[] pages, String firstArgument) {
        super(manager);
        this.pages = pages;
        this.firstArgument = firstArgument;
    }

    @Override
    public final int getCount() {
        return pages.length;
    }

    @Override
    public final Fragment getItem(int position) {
        if (position == 0) {
            return ShippingBannerFragment.newInstance(pages[0], firstArgument);
        }
        return ShippingBannerFragment.newInstance(pages[position], null);
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every fragment as removed on notifyDataSetChanged,
        // so all pages are recreated from the current pages array.
        return POSITION_NONE;
    }
}
