/*
 * Base screen that turns view-model events into UI: observeViewModel sends messages to alerts and
 * the loading flag to a single spinner dialog. Rx subscriptions go into one of two composites, one
 * emptied on every stop and one disposed at destroy, which also closes any spinner. Logout runs
 * through the app model and its result consumers.
 */
package com.evvidor.team.activity;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.interfaces.BaseView;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.utility.LoadingAnimations;
import com.evvidor.team.utility.SpinnerDialog;
import com.evvidor.team.viewmodel.ObservableViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's screens: alerts, the loading spinner, subscriptions that end with the screen
 * (or with its stop), and logout.
 */
public class MunchActivity extends AppCompatActivity implements BaseView {

    /**
     * Disposed, not cleared, at destroy, so anything added afterwards is disposed at once instead
     * of running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** Cleared on every stop. */
    public final CompositeDisposable stopDisposables = new CompositeDisposable();
    private final SpinnerDialog spinnerDialog = new SpinnerDialog();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear keeps the composite usable, so subscriptions added after a restart are held again
        // until the next stop.
        stopDisposables.clear();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        // Closing the dialog before the activity finishes keeps it from outliving its window.
        hideSpinner();
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        DialogUtils.showAlert(this, message, null);
    }

    @Override
    public void showMessageWithAction(String message, Runnable action) {
        DialogUtils.showAlert(this, message, action::run);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void showLoading() {
        showSpinner(this);
    }

    @Override
    public void hideLoading() {
        hideSpinner();
    }

    @Override
    public void showTimeoutError() {
        showMessage(getString(R.string.network_socket_timeout));
    }

    @Override
    public void showSessionError(Runnable action) {
        showMessageWithAction(getString(R.string.session_error), action);
    }

    /** Shows one spinner dialog at a time, running one of the loading animations. */
    public void showSpinner(Context context) {
        // Closing any earlier dialog first keeps exactly one spinner open, and the new dialog
        // takes its place in spinnerDialog.
        hideSpinner();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.spinner_dialog);
        // The user cannot dismiss it, so it stays until the code closes it.
        dialog.setCancelable(false);
        LottieAnimationView animation = dialog.findViewById(R.id.progress_animation);
        LoadingAnimations.Companion.applyRandomAnimation(animation).playAnimation();
        // Stored before show so a later hideSpinner call can reach it.
        spinnerDialog.dialog = dialog;
        dialog.show();
    }

    public void hideSpinner() {
        spinnerDialog.hide();
    }

    /** The toolbar title's typeface. */
    public void applyTextStyle(TextView textView) {
        textView.setTypeface(FontLoader.getMediumTypeface(this));
    }

    /** Logs out, then starts again at the splash screen. */
    public void bindRequest() {
        // Held in disposables, so the request is dropped if the screen is destroyed first.
        addDisposable(MunchApplication.getInstance().appModel.logout()
                .subscribe(new LogoutSuccessConsumer(this), new LogoutErrorConsumer(this)));
    }

    public void observeViewModel(ObservableViewModel model) {
        // Both observers are tied to this screen's lifecycle and stop when it is destroyed.
        model.messages.observe(this, new ActionableMessageObserver(this));
        model.loading.observe(this, (Observer<Boolean>) loading -> {
            // A null value counts as not loading, so the spinner closes.
            if (Boolean.TRUE.equals(loading)) {
                showLoading();
            } else {
                hideLoading();
            }
        });
    }

    public void hideKeyboard() {
        DimensionUtils.hideKeyboard(this);
    }

    /** The two buttons of a confirm-or-reject dialog. */
    public class ConfirmRejectListener implements DialogUtils.DualDialogListener {
        /**
         * An inner class, so each listener holds its activity as well as the two actions; neither
         * runnable may be null when its button is pressed.
         */
        private final Runnable confirm;
        private final Runnable reject;

        public ConfirmRejectListener(Runnable confirm, Runnable reject) {
            this.confirm = confirm;
            this.reject = reject;
        }

        @Override
        public void onPositive() {
            confirm.run();
        }

        @Override
        public void onNegative() {
            reject.run();
        }
    }
}
