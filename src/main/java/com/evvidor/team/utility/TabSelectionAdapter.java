/*
 * All three callbacks do nothing. Because the class is abstract, it can only be used through a
 * subclass, although no method is left abstract.
 */
package com.evvidor.team.utility;

import android.support.design.widget.TabLayout;

/**
 * Tab listener with empty callbacks, so a subclass overrides only the ones it needs.
 */
public abstract class TabSelectionAdapter implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
