/*
 * Closes the app settings screen on click by finishing the activity, without setting a result or
 * saving anything here.
 */
package com.evvidor.team.activity.account;

import android.view.View;

final class ChangeAppSettingsCloseClickListener implements View.OnClickListener {

    private final ChangeAppSettings activity;

    ChangeAppSettingsCloseClickListener(ChangeAppSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
