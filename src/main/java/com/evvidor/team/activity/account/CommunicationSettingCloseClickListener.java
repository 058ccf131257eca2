/*
 * Closes the communication settings screen on click by finishing the activity; no result is set.
 */
package com.evvidor.team.activity.account;

import android.view.View;

final class CommunicationSettingCloseClickListener implements View.OnClickListener {

    private final CommunicationSetting activity;

    CommunicationSettingCloseClickListener(CommunicationSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
