/*
 * Fills the communication settings screen from a loaded AccountNotificationPojo. It sets the
 * section titles on the activity's view model and walks six preferences in a fixed order. For each
 * one it stores 1 or 0 in the activity's settingsList and adds a toggle row to the email or mobile
 * container. The index given to createNotificationToggle always equals the settingsList slot, so a
 * toggle and its stored value stay paired. A null result shows the load error instead.
 */
package com.evvidor.team.activity.account;

import com.evvidor.team.R;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.AccountNotificationPojo;

final class SettingsLoadedCallback implements ResultCallback {
    private final CommunicationSetting activity;

    SettingsLoadedCallback(CommunicationSetting activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        AccountNotificationPojo profile = (AccountNotificationPojo) result;
        if (profile != null) {

            // Each view-model field written here is followed by notifyPropertyChanged, so views
            // bound to that property re-read it.
            activity.viewModel.confirmed = true;
            activity.viewModel.notifyPropertyChanged(59);

            activity.viewModel.title = profile.getEmail_settings().getTitle().toUpperCase();
            activity.viewModel.notifyPropertyChanged(16);

            // List.set needs settingsList to already hold at least six entries, or it throws
            // IndexOutOfBoundsException. A true preference stores 1, so an enabled daily menu
            // email puts 1 in slot 0.
            activity.settingsList.set(0,
                    profile.getEmail_settings().getDaily_menu_email().getPreference() ? 1 : 0);
            // The trailing 0 is the toggle's id and matches slot 0 above. A change to one side
            // must be made to the other as well.
            activity.binding.emailSettingsContainer.addView(activity.createNotificationToggle(
                    profile.getEmail_settings().getDaily_menu_email().getTitle(),
                    profile.getEmail_settings().getDaily_menu_email().getSubtitle(),
                    profile.getEmail_settings().getDaily_menu_email().getPreference(), 0));
            // Dividers go only between rows, so neither section ends with one.
            activity.binding.emailSettingsContainer.addView(activity.createDivider());

            activity.settingsList.set(1,
                    profile.getEmail_settings().getGeneral_email().getPreference() ? 1 : 0);
            activity.binding.emailSettingsContainer.addView(activity.createNotificationToggle(
                    profile.getEmail_settings().getGeneral_email().getTitle(),
                    profile.getEmail_settings().getGeneral_email().getSubtitle(),
                    profile.getEmail_settings().getGeneral_email().getPreference(), 1));


            // The mobile section title goes into the view model's message field, not title.
            activity.viewModel.message = profile.getMobile_settings().getTitle().toUpperCase();
            activity.viewModel.notifyPropertyChanged(48);

            activity.settingsList.set(2,
                    profile.getMobile_settings().getPush_notifications().getPreference() ? 1 : 0);
            activity.binding.mobileSettingsContainer.addView(activity.createNotificationToggle(
                    profile.getMobile_settings().getPush_notifications().getTitle(),
                    profile.getMobile_settings().getPush_notifications().getSubtitle(),
                    profile.getMobile_settings().getPush_notifications().getPreference(), 2));
            activity.binding.mobileSettingsContainer.addView(activity.createDivider());

            activity.settingsList.set(3,
                    profile.getMobile_settings().getSms_confirmations_enabled().getPreference()
                            ? 1 : 0);
            activity.binding.mobileSettingsContainer.addView(activity.createNotificationToggle(
                    profile.getMobile_settings().getSms_confirmations_enabled().getTitle(),
                    profile.getMobile_settings().getSms_confirmations_enabled().getSubtitle(),
                    profile.getMobile_settings().getSms_confirmations_enabled().getPreference(), 3));
            activity.binding.mobileSettingsContainer.addView(activity.createDivider());

            activity.settingsList.set(4,
                    profile.getMobile_settings().getSms_transactional_enabled().getPreference()
                            ? 1 : 0);
            activity.binding.mobileSettingsContainer.addView(activity.createNotificationToggle(
                    profile.getMobile_settings().getSms_transactional_enabled().getTitle(),
                    profile.getMobile_settings().getSms_transactional_enabled().getSubtitle(),
                    profile.getMobile_settings().getSms_transactional_enabled().getPreference(), 4));
            activity.binding.mobileSettingsContainer.addView(activity.createDivider());

            activity.settingsList.set(5,
                    profile.getMobile_settings().getSms_marketing_enabled().getPreference() ? 1 : 0);
            activity.binding.mobileSettingsContainer.addView(activity.createNotificationToggle(
                    profile.getMobile_settings().getSms_marketing_enabled().getTitle(),
                    profile.getMobile_settings().getSms_marketing_enabled().getSubtitle(),
                    profile.getMobile_settings().getSms_marketing_enabled().getPreference(), 5));

        } else {
            // The error is skipped once the activity is closing, so no message is shown on a
            // screen that is going away.
            if (!activity.isFinishing()) {
                activity.showMessage(activity.getString(R.string.communication_settings_get_error));
            }
        }
    }
}
