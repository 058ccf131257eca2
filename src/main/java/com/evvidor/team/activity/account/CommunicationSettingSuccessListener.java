/*
 * Result callback that finishes the held CommunicationSetting activity whenever it is invoked,
 * ignoring the value passed in.
 */
package com.evvidor.team.activity.account;

import com.evvidor.team.interfaces.ResultCallback;

final class CommunicationSettingSuccessListener implements ResultCallback {
    private final CommunicationSetting activity;

    @Override
    public final void onResult(Object t) {
        this.activity.finish();
    }

    CommunicationSettingSuccessListener(CommunicationSetting communicationSetting) {
        this.activity = communicationSetting;
    }
}
