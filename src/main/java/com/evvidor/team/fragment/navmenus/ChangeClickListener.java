/*
 * Click handler that asks the nav menu fragment's callbacks to select tab 1004, whatever view was
 * clicked.
 */
package com.evvidor.team.fragment.navmenus;

import android.view.View;

final class ChangeClickListener implements View.OnClickListener {
    private final NavMenuFragment fragment;

    ChangeClickListener(final NavMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.callbacks.selectTab(1004);
    }
}
