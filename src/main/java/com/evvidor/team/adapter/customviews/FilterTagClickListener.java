/*
 * Toggles the clicked tag in FilterBodyView's selected set, then saves the whole set to
 * "menu_filter_set". The view id is the tag's index in tags, assigned when the grid is built.
 */
package com.evvidor.team.adapter.customviews;

import android.content.SharedPreferences;
import android.view.View;

import java.util.HashSet;

final class FilterTagClickListener implements View.OnClickListener {
    private final FilterBodyView owner;

    @Override
    public final void onClick(View v) {
        FilterBodyView body = this.owner;
        int pos = v.getId();
        if (body.selectedFilters == null) {
            body.selectedFilters = new HashSet<>();
        }

        if (!body.selectedFilters.contains(this.owner.tags.get(pos))) {
            FilterBodyView addTarget = this.owner;
            addTarget.selectedFilters.add(this.owner.tags.get(pos));
        } else {
            FilterBodyView removeTarget = this.owner;
            removeTarget.selectedFilters.remove(this.owner.tags.get(pos));
        }

        // Saving fires the preference listeners, which redraw the highlights and the badge; this
        // listener changes no view directly.
        SharedPreferences.Editor editor = this.owner.preferences.edit();
        editor.putStringSet("menu_filter_set", this.owner.selectedFilters);
        editor.commit();
    }

    FilterTagClickListener(FilterBodyView owner) {
        this.owner = owner;
    }
}
