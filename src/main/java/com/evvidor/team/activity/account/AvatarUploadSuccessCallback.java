/*
 * Continues the save flow after an avatar upload response. When the success flag is true, it saves
 * the remaining account edits or closes the activity with result code 100. A false flag shows
 * "Failed to upload".
 */
package com.evvidor.team.activity.account;

import android.content.Intent;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.SimpleSuccessPojo;

final class AvatarUploadSuccessCallback implements ResultCallback {

    private final ChangeAccountInfo activity;

    AvatarUploadSuccessCallback(ChangeAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        SimpleSuccessPojo success = (SimpleSuccessPojo) result;
        if (success.getSuccess()) {
            // With other edits pending, saveAccountInfo takes over and the activity is not
            // finished here.
            if (activity.hasChanges()) {
                activity.saveAccountInfo();
            } else {
                activity.setResult(100, new Intent());
                activity.finish();
            }
        } else {
            activity.showMessage("Failed to upload");
        }
    }
}
