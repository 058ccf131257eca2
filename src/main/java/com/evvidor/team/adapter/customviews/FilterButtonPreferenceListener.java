/*
 * Redraws the filter button badge whenever the "menu_filter_set" key changes, matching the key
 * ignoring case. A missing set counts as zero filters; otherwise the badge shows the set's size.
 */
package com.evvidor.team.adapter.customviews;

import android.content.SharedPreferences;

import java.util.Set;

final class FilterButtonPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final FilterButtonView owner;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        FilterButtonView src = owner;
        if (key.equalsIgnoreCase("menu_filter_set")) {
            Set<String> filters = prefs.getStringSet(key, null);
            if (filters == null) {
                src.updateBadge(0);
            } else {
                src.updateBadge(filters.size());
            }
        }
    }

    FilterButtonPreferenceListener(FilterButtonView owner) {
        this.owner = owner;
    }
}
