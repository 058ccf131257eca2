/*
 * Opens the change-password screen from the account fragment, hiding the soft keyboard first so it
 * does not stay up over the new screen.
 */
package com.evvidor.team.fragment.navmenus;

import android.content.Intent;
import android.view.View;

import com.evvidor.team.activity.account.ChangePassword;
import com.evvidor.team.utility.DimensionUtils;

final class ChangePasswordClickListener implements View.OnClickListener {
    private final AccountFragment fragment;

    @Override public void onClick(View v) {
        DimensionUtils.hideKeyboard(fragment.getActivity());
        fragment.startActivity(new Intent(fragment.getActivity(), ChangePassword.class));
    }

    ChangePasswordClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
