/*
 * Closes the reminder settings screen when the header back button is clicked.
 */
package com.evvidor.team.activity.review;

import android.view.View;

final class CloseReminderClickListener implements View.OnClickListener {
    private final ReminderSetting activity;

    CloseReminderClickListener(ReminderSetting activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
