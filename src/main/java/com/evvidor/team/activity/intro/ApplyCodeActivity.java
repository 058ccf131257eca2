/*
 * Shows the invitation-code screen. onCreate binds a PasswordResetViewModel and registers the
 * activity as its listener, so text edits arrive in onEmailChanged and submission arrives in
 * onSubmitSuccess. The typed code is held in a field between those two callbacks. It is then sent
 * for validation on the pool scheduler, and the outcome is delivered on the main scheduler to
 * separate result and error callbacks.
 */
package com.evvidor.team.activity.intro;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.InvitationCodeBinding;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.network.NetworkStatus;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.viewmodel.intro.PasswordResetViewModel;
import com.evvidor.team.views.KerningTextView;
import com.segment.analytics.Analytics;

public class ApplyCodeActivity extends MunchActivity implements PasswordResetViewModel.PasswordResetListener {
    private InvitationCodeBinding binding;
    PasswordResetViewModel viewModel;
    String inviteCode;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_code);
        viewModel = new PasswordResetViewModel();
        // Registering as the listener routes the view model's edit and submit events to the two
        // overrides below.
        viewModel.listener = this;
        binding.setViewModel(viewModel);

        Analytics.with(this).screen("[Android]", "Signup Screen");

        // The toolbar comes from a view stub, so its title and close button can only be looked up
        // after this inflate call.
        View toolbarView = binding.applyCodeStub.getViewStub().inflate();

        KerningTextView title = (KerningTextView)toolbarView.findViewById(R.id.toolbar_with_button_title);
        ImageButton close = (ImageButton)toolbarView.findViewById(R.id.toolbar_with_button_button);

        close.setOnClickListener(new ApplyCodeCloseListener(this));
        title.setLetterSpacing(1.2f);
        title.setText(getString(R.string.activity_apply_code));
        close.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_close));
        // Offline, only an alert is shown and the screen stays open. Setup is already complete, so
        // the return merely ends onCreate.
        if (!NetworkStatus.isNetworkAvailable(this)) {
            DialogUtils.showAlert((Context) this, getResources().getString(R.string.network_no_connection),
                    (DialogUtils.ConfirmDialogListener) null);
            return;
        }
    }

    @Override
    public final void onEmailChanged(String inviteCode) {
        // Kept for onSubmitSuccess. If no edit event has arrived yet, the submitted code is still
        // null.
        this.inviteCode = inviteCode;
    }

    @Override
    public final void onSubmitSuccess() {
        // Failures pass through the shared retry handler before the error callback runs. The
        // request is registered through addDisposable.
        addDisposable(MunchApplication.getInstance().webRepository.evvidorService
                .validateInviteCode(inviteCode)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber(ApplyCodeActivity.this,
                        new ApplyCodeResultCallback(ApplyCodeActivity.this),
                        new ApplyCodeErrorCallback(this),
                        true)));
    }
}
