/*
 * Handles the validation response for a code entered in ApplyCodeActivity, either handing the code
 * back to the caller or resetting the screen.
 */
package com.evvidor.team.activity.intro;

import android.content.Intent;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.InviteCodeValidationPojo;

final class ApplyCodeResultCallback implements ResultCallback {

    private final ApplyCodeActivity activity;

    @Override
    public final void onResult(Object obj) {
        // On success, the code goes back in the result Intent under result_value_invite_code with
        // result code 11 and the activity closes. Any other outcome resets the screen.
        if (((InviteCodeValidationPojo) obj).getSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("result_value_invite_code", activity.inviteCode);
            activity.setResult(11, intent);
            activity.finish();
            return;
        }
        activity.viewModel.resetState();
    }

    ApplyCodeResultCallback(ApplyCodeActivity applyCodeActivity) {
        this.activity = applyCodeActivity;
    }
}
