/*
 * Sets up the change-password screen. It binds the layout, reports the screen to analytics, and
 * titles the toolbar. The back and save buttons are handed to listener classes built with this
 * activity, and the binding and default preferences are kept in package-visible fields.
 */
package com.evvidor.team.activity.account;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.ChangePasswordBinding;
import com.evvidor.team.utility.DialogUtils;
import com.segment.analytics.Analytics;

public class ChangePassword extends MunchActivity {

    SharedPreferences prefs;

    ChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_change_pw);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        Analytics.with(this).screen("[Android]", "Change Password Screen");

        binding.toolbar.titleText.setText(getString(R.string.activity_update_pw));
        binding.toolbar.backButton.setOnClickListener(new ChangePasswordCloseClickListener(this));
        binding.saveButton.setOnClickListener(new SubmitPasswordClickListener(this));

        // Keeps the soft keyboard from opening automatically when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        // Any dialog still shown through DialogUtils is dismissed before the activity is
        // destroyed.
        DialogUtils.dismissCurrent();
        super.onDestroy();
    }

}
