/*
 * Click handler that makes the nav menu fragment reload, whichever view was clicked.
 */
package com.evvidor.team.fragment.navmenus;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private final NavMenuFragment fragment;

    ReloadClickListener(final NavMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.reload();
    }
}
