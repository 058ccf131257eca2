/*
 * Forwards a tap on the show-more button to the adapter's listener, and does nothing when no
 * listener is set.
 */
package com.evvidor.team.adapter.list;

import android.view.View;

final class ReminderFooterClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onFooterClicked();
        }
    }

    ReminderFooterClickListener(ReminderFavoriteAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    private final ReminderFavoriteAdapter adapter;
}
