/*
 * Error consumer for the layout switch. It still makes the menu list visible, then logs the
 * failure wrapped in an EvvidorException through Timber.
 */
package com.evvidor.team.fragment.navmenus;

import android.view.View;

import com.evvidor.EvvidorException;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class LayoutSwitchErrorListener implements Consumer {
    private final NavMenuFragment fragment;

    LayoutSwitchErrorListener(final NavMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object error) {
        fragment.binding.menuRecyclerView.setVisibility(View.VISIBLE);
        Timber.e(new EvvidorException("unable to switch layout", (Throwable)error));
    }
}
