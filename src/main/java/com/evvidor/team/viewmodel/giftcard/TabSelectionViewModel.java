package com.evvidor.team.viewmodel.giftcard;

import android.databinding.BaseObservable;

/**
 * Carries only the tab callbacks; the callback may be null.
 */
public final class TabSelectionViewModel extends BaseObservable {

    public TabSelectionListener callback;

    public interface TabSelectionListener {
        void onTabSelected(int index);
        void onButtonClicked();
    }
}
