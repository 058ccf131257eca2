/*
 * Clears the filter selection by writing a null set to "menu_filter_set" and committing
 * synchronously, which fires any registered preference listeners, such as those of both filter
 * views.
 */
package com.evvidor.team.adapter.customviews;

import android.content.SharedPreferences;
import android.view.View;

final class FilterClearListener implements View.OnClickListener {
    private final FilterBodyView owner;

    @Override
    public final void onClick(View v) {
        SharedPreferences.Editor prefEditor = this.owner.preferences.edit();
        prefEditor.putStringSet("menu_filter_set", null);
        prefEditor.commit();
    }

    FilterClearListener(FilterBodyView owner) {
        this.owner = owner;
    }
}
