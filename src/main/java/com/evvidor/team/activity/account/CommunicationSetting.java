/*
 * Edits six notification preferences. settingsList holds one 0/1 flag per preference; it starts as
 * six zeros or is restored from the saved bundle, and is written back on every state save.
 * onCreate binds the layout, builds the header, and requests the current settings from the server
 * through callbacks that receive this activity. Toggle rows made by createNotificationToggle
 * report to this activity, which handles changes in onNotificationChanged. Confirming through the
 * view model sends all six flags in order.
 */
package com.evvidor.team.activity.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.activity.account.customviews.NotificationToggleRow;
import com.evvidor.team.databinding.NotificationSettingsBinding;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.views.KerningTextView;
import com.evvidor.team.viewmodel.account.AddressSelectionViewModel;
import com.evvidor.team.viewmodel.account.ConfirmViewModel;
import com.segment.analytics.Analytics;

import java.util.ArrayList;

public class CommunicationSetting extends MunchActivity implements
        NotificationToggleRow.NotificationChangeListener,
        ConfirmViewModel.ConfirmListener {

    NotificationSettingsBinding binding;
    ConfirmViewModel viewModel;

    /**
     * Indexes 0 to 5 line up, in order, with the six arguments of updateNotificationSetting in
     * onConfirm. Each entry is 1 for checked and 0 for unchecked.
     */
    ArrayList<Integer> settingsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Analytics.with(this).screen("[Android]", "Notifications Screen");

        if (savedInstanceState != null) {
            // On recreation, the flags edited so far come from the bundle instead of being reset
            // to zeros.
            settingsList = savedInstanceState.getIntegerArrayList("communicationsetting:settings_list");
        } else {
            if (settingsList == null) {
                settingsList = new ArrayList<>();
            }
            // A new int[6] holds six zeros, so each of the six preferences starts at 0 on a fresh
            // start.
            for (int value : new int[6]) {
                settingsList.add(value);
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_notification_setting);

        viewModel = new ConfirmViewModel();
        // Registers this activity as the view model's ConfirmListener, whose onConfirm sends the
        // settings.
        viewModel.listener = this;
        binding.setViewModel(viewModel);

        // Set header
        View header = ((ViewStub) findViewById(R.id.notification_setting_header)).inflate();
        KerningTextView title = (KerningTextView) header.findViewById(R.id.toolbar_with_back_title);
        ImageButton close_btn = (ImageButton) header.findViewById(R.id.toolbar_back_btn);
        title.setText(getString(R.string.activity_communication_settings));
        title.setLetterSpacing(1.2f);
        title.setTypeface(FontLoader.getMediumTypeface(getApplicationContext()));
        close_btn.setOnClickListener(new CommunicationSettingCloseClickListener(this));

        // Loads the current settings. It retries through the shared retry handler, runs on the
        // pool scheduler and delivers on the main scheduler. Results go to SettingsLoadedCallback
        // or SettingsLoadErrorCallback, and the subscription is registered through addDisposable.
        addDisposable(MunchApplication.getInstance().appModel.webRepository.evvidorService.getNotificationSetting()
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber(this, new SettingsLoadedCallback(this),
                        new SettingsLoadErrorCallback(this), true)));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntegerArrayList("communicationsetting:settings_list", settingsList);
    }


    /**
     * Builds one toggle row. The row's view model gets the row as its listener, the row gets this
     * activity as its change listener, and notificationId is stored on the row.
     */
    final NotificationToggleRow createNotificationToggle(String title, String description, boolean checked, int notificationId) {
        NotificationToggleRow notificationToggleRow = new NotificationToggleRow(this);
        AddressSelectionViewModel addressSelectionViewModel = new AddressSelectionViewModel(title, description, checked);
        addressSelectionViewModel.listener = notificationToggleRow;
        notificationToggleRow.binding.setViewModel(addressSelectionViewModel);
        notificationToggleRow.notificationId = notificationId;
        notificationToggleRow.setOnNotificationChangedListener(this);
        return notificationToggleRow;
    }

    final View createDivider() {
        // A width of -1 is MATCH_PARENT. The divider is 1dp tall with a 16dp left margin, so it
        // starts indented from the row edge.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, DimensionUtils.dpToPx(this, 1.0d));
        layoutParams.setMargins(DimensionUtils.dpToPx(this, 16.0d), 0, 0, 0);
        View view = new View(this);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.munch_faint_grey));
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public final void onNotificationChanged(boolean isChecked, int index) {
            // index must be 0 to 5, the size of settingsList; any other value throws
            // IndexOutOfBoundsException. A checked toggle stores 1 and an unchecked one stores 0.
            settingsList.set(index, isChecked ? 1 : 0);
    }

    @Override
    public final void onConfirm() {

        // Sends the six flags by position, entry 0 as the first argument through entry 5 as the
        // last. It uses the same retry, scheduling and addDisposable pattern as the initial load.
        addDisposable(MunchApplication.getInstance().appModel.webRepository.evvidorService.updateNotificationSetting(
                settingsList.get(0), settingsList.get(1), settingsList.get(2), settingsList.get(3),
                settingsList.get(4), settingsList.get(5)
            )
            .retryWhen(ErrorHandler.createRetryHandler())
            .subscribeOn(AppSchedulers.getPoolScheduler())
            .observeOn(AppSchedulers.getMainScheduler())
            .subscribeWith(new ApiSubscriber(this, new CommunicationSettingSuccessListener(this),
                    new CommunicationSettingErrorListener(this), true)));
    }

}
