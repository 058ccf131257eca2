package com.evvidor.team.activity.account;

import com.evvidor.EvvidorException;
import com.evvidor.team.R;
import com.evvidor.team.interfaces.ResultCallback;

/**
 * Shows the update error text plus the server message; the result must be a EvvidorException or
 * the cast throws.
 */
final class CommunicationSettingErrorListener implements ResultCallback {
    private final CommunicationSetting activity;

    @Override
    public final void onResult(Object t) {
        CommunicationSetting communicationSetting = this.activity;
        communicationSetting.showMessage(((EvvidorException) t).appendServerMessage(communicationSetting.getString(R.string.communication_settings_update_error)));
    }

    CommunicationSettingErrorListener(CommunicationSetting communicationSetting) {
        this.activity = communicationSetting;
    }
}
