package com.evvidor.team.viewmodel.giftcard;

import android.support.design.widget.TabLayout;

/**
 * Forwards only first-time selections. Reselect and unselect events are deliberately ignored.
 */
public final class TabSelectionViewModel$1 implements TabLayout.OnTabSelectedListener {

    final TabSelectionViewModel viewModel;

    public TabSelectionViewModel$1(TabSelectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // No callback is attached yet, so the selection is dropped rather than queued.
        if (viewModel.callback != null) {
            viewModel.callback.onTabSelected(tab.getPosition());
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
