/*
 * Closes the account-info screen on click with result code 100 and an empty Intent, hiding the
 * soft keyboard before finishing.
 */
package com.evvidor.team.activity.account;

import android.content.Intent;
import android.view.View;

import com.evvidor.team.utility.DimensionUtils;

final class ChangeAccountDoneClickListener implements View.OnClickListener {

    private final ChangeAccountInfo activity;

    ChangeAccountDoneClickListener(ChangeAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DimensionUtils.hideKeyboard(activity);
        activity.setResult(100, new Intent());
        activity.finish();
    }
}
