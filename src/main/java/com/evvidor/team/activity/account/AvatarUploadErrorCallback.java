/*
 * Reports a failed avatar upload by showing "Failed to upload", passed through the received
 * exception's appendServerMessage.
 */
package com.evvidor.team.activity.account;

import com.evvidor.EvvidorException;
import com.evvidor.team.interfaces.ResultCallback;

final class AvatarUploadErrorCallback implements ResultCallback {

    private final ChangeAccountInfo activity;

    AvatarUploadErrorCallback(ChangeAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The cast is unchecked, so the result must be an EvvidorException.
        EvvidorException exception = (EvvidorException) result;

        activity.showMessage(exception.appendServerMessage("Failed to upload"));
    }
}
