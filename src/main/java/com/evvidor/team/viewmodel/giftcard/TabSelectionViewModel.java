package com.evvidor.team.viewmodel.giftcard;

import android.databinding.BaseObservable;
import android.support.design.widget.TabLayout;

/**
 * Carries only the tab callbacks; the callback may be null.
 */
public final class TabSelectionViewModel extends BaseObservable {

    public TabSelectionListener callback;

    public interface TabSelectionListener {
        void onTabSelected(int index);
        void onButtonClicked();
    }

    /**
     * Forwards only first-time selections. Reselect and unselect events are deliberately ignored.
     */
    public static final class TabSelectedForwarder implements TabLayout.OnTabSelectedListener {

        final TabSelectionViewModel viewModel;

        public TabSelectedForwarder(TabSelectionViewModel viewModel) {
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
}
