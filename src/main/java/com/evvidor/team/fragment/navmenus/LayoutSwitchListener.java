/*
 * Applies a linear-or-grid choice to the nav menu. It shows the menu list, hides the grid-only
 * view when linear, and has the section adapter rebind in the new mode.
 */
package com.evvidor.team.fragment.navmenus;

import android.view.View;

import com.evvidor.team.adapter.dailymenu.SectionAdapter;

import io.reactivex.functions.Consumer;

final class LayoutSwitchListener implements Consumer {
    private final NavMenuFragment fragment;

    LayoutSwitchListener(final NavMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object linear) {
        final Boolean isLinear = (Boolean)linear;
        fragment.binding.menuRecyclerView.setVisibility(View.VISIBLE);
        fragment.binding.gridOnlyView.setVisibility(isLinear.booleanValue() ? View.GONE : View.VISIBLE);
        // The list's adapter must be a SectionAdapter. notifyDataSetChanged makes every row rebind
        // with the new layout flag.
        final SectionAdapter adapter = (SectionAdapter)fragment.binding.menuRecyclerView.getAdapter();
        adapter.linearLayout = isLinear;
        adapter.notifyDataSetChanged();
    }
}
