package com.evvidor.team.adapter.customviews;

import android.content.SharedPreferences;

import java.util.Set;

final class FilterBodyPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final FilterBodyView owner;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        FilterBodyView src = owner;
        // The key is matched ignoring case, and any other key is ignored (clear() reports a null key).
        if ("menu_filter_set".equalsIgnoreCase(key)) {
            Set<String> filters = prefs.getStringSet(key, null);
            src.updateTags(filters);
            // A null set means the selection was cleared, so the in-memory selection is emptied to
            // match.
            if (filters == null && src.selectedFilters != null) {
                src.selectedFilters.clear();
            }
        }

    }

    FilterBodyPreferenceListener(FilterBodyView owner) {
        this.owner = owner;
    }
}
