/*
 * Hosts the app-settings screen. It binds the layout to a ChangeAppSettingsViewModel obtained from
 * ViewModelProviders, so the same instance survives configuration changes, and calls onReady
 * before binding. It then wires the toggle checkbox to a save listener and the toolbar back button
 * to a close listener, both built with this activity.
 */
package com.evvidor.team.activity.account;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.ChangeAppSettingsBinding;
import com.evvidor.team.viewmodel.account.ChangeAppSettingsViewModel;

public class ChangeAppSettings extends MunchActivity {

    ChangeAppSettingsViewModel viewModel;
    private ChangeAppSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_change_app_settings);

        viewModel = ViewModelProviders.of(this).get(ChangeAppSettingsViewModel.class);
        viewModel.onReady();

        binding.setViewModel(viewModel);

        binding.toggleCheckBox.setOnClickListener(new ChangeAppSettingsSaveClickListener(this));
        binding.toolbar.titleText.setText(R.string.activity_app_settings);
        binding.toolbar.backButton.setOnClickListener(new ChangeAppSettingsCloseClickListener(this));

    }


}
