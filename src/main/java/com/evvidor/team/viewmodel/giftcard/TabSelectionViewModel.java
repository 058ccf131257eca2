package com.evvidor.team.viewmodel.giftcard;

import android.databinding.BaseObservable;

/**
 * Carries only the tab callbacks; the listener may be null.
 */
public final class TabSelectionViewModel extends BaseObservable {

    public TabSelectionListener listener;

    public interface TabSelectionListener {
        void onTabSelected(int index);
        void onTabReset();
    }
}
