/*
 * Opens the change-password screen from the account-info screen, hiding the soft keyboard first.
 * startActivity is used, so no result comes back to this screen.
 */
package com.evvidor.team.activity.account;

import android.content.Intent;
import android.view.View;

import com.evvidor.team.utility.DimensionUtils;

final class OpenChangePasswordClickListener implements View.OnClickListener {

    private final ChangeAccountInfo activity;

    OpenChangePasswordClickListener(ChangeAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DimensionUtils.hideKeyboard(activity);
        Intent intent = new Intent(activity, ChangePassword.class);
        activity.startActivity(intent);
    }
}
