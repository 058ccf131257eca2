package com.evvidor.team.activity.account;

import com.evvidor.EvvidorException;
import com.evvidor.team.R;
import com.evvidor.team.interfaces.ResultCallback;

/**
 * Shows the load error text with the server's message appended. The cast fails if the error is not
 * a EvvidorException.
 */
final class SettingsLoadErrorCallback implements ResultCallback {
    private final CommunicationSetting activity;

    SettingsLoadErrorCallback(CommunicationSetting activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object error) {
        EvvidorException exception = (EvvidorException) error;
        activity.showMessage(
                exception.appendServerMessage(
                        activity.getString(R.string.communication_settings_get_error)));
    }
}
