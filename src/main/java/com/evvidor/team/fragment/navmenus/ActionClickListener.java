/*
 * Click handler tied to an account fragment that calls its logout method on any click and ignores
 * which view was clicked.
 */
package com.evvidor.team.fragment.navmenus;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    private final AccountFragment fragment;

    ActionClickListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.logout();
    }
}
