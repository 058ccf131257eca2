/*
 * Closes the change-password screen on click, hiding the soft keyboard first and then finishing
 * without setting a result.
 */
package com.evvidor.team.activity.account;

import android.view.View;

import com.evvidor.team.utility.DimensionUtils;

final class ChangePasswordCloseClickListener implements View.OnClickListener {

    private final ChangePassword activity;

    ChangePasswordCloseClickListener(ChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DimensionUtils.hideKeyboard(activity);
        activity.finish();
    }
}
