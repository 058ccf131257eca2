/*
 * Forwards a click on the save control to the activity's view model by calling toggleSetting; no
 * state is kept here.
 */
package com.evvidor.team.activity.account;

import android.view.View;

final class ChangeAppSettingsSaveClickListener implements View.OnClickListener {

    private final ChangeAppSettings activity;

    ChangeAppSettingsSaveClickListener(ChangeAppSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewModel.toggleSetting();
    }
}
