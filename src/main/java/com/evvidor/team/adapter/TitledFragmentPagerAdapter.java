/*
 * Pager adapter that builds each intro page from titles[i] and subtitles[i]. The page count comes
 * from titles alone, so subtitles must be at least as long or getItem throws
 * ArrayIndexOutOfBoundsException.
 */
package com.evvidor.team.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evvidor.team.fragment.content.IntroPagerFragment;

/**
 * One intro page per title, each showing the title with the subtitle at the same index.
 */
public final class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final String[] subtitles;

    public TitledFragmentPagerAdapter(FragmentManager fragmentManager, String[] titles, String[] subtitles) {
        super(fragmentManager);
        this.titles = titles;
        this.subtitles = subtitles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions that have no fragment in the manager
        // yet.
        return IntroPagerFragment.newInstance(titles[position], subtitles[position]);
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
