package com.evvidor.team.fragment.navmenus;

import android.view.View;

import com.evvidor.EvvidorException;

import io.reactivex.functions.Consumer;

/**
 * On a layout switch failure the list is still made visible so it does not stay hidden, and the
 * error is reported wrapped.
 */
final class LayoutSwitchErrorListener implements Consumer {
    private final NavMenuFragment fragment;

    LayoutSwitchErrorListener(final NavMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object error) {
        fragment.binding.menuList.setVisibility(View.VISIBLE);
        b.a.a_2.b(new EvvidorException("unable to switch layout", (Throwable)error));
    }
}
