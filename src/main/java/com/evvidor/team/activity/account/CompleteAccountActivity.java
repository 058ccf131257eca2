/*
 * Collects first name, last name and email and submits them. The data arrives as a parcel extra or
 * starts empty. The view model pushes each field edit back through the listener methods into
 * accountData, and onComplete sends it. With a stored user_auth the profile is sent, the names are
 * saved locally and the screen closes. Without it a login confirmation runs, the zip code is
 * stored, and the user is routed by the services the response reports.
 */
package com.evvidor.team.activity.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.activity.intro.NoServiceArea;
import com.evvidor.team.activity.intro.ShippingActivity;
import com.evvidor.team.activity.intro.SplashAnimScreen;
import com.evvidor.team.databinding.AddressEditBinding;
import com.evvidor.team.datamodel.CompleteAccountData;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.InfoObj;
import com.evvidor.team.pojo.InfoObjData;
import com.evvidor.team.pojo.LoginPojo;
import com.evvidor.team.pojo.ZipServicesPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.ShippingServices;
import com.evvidor.team.utility.Tuple2;
import com.evvidor.team.viewmodel.CompleteAccountViewModel;
import com.segment.analytics.Analytics;

import io.reactivex.disposables.Disposable;

public class CompleteAccountActivity extends MunchActivity implements CompleteAccountViewModel.CompleteAccountListener {

    /**
     * Extra key shared by createIntent and onCreate; both must use it for the parcel to arrive
     * intact.
     */
    private static final String KEY_INTENT_PARCEL = "completeaccountactivity:account_intent_parcel";

    private AddressEditBinding binding;
    /**
     * Package-visible so AccountUpdateMapper can read the names; the listener methods overwrite
     * its fields as the user types, so a submit sends the latest text.
     */
    CompleteAccountData accountData;
    /**
     * Default shared preferences; onComplete reads user_auth from it to choose the request, and
     * the login path writes set_zipcode to it.
     */
    SharedPreferences preferences;

    public static Intent createIntent(Context context, CompleteAccountData accountData) {
        Intent intent = new Intent(context, CompleteAccountActivity.class);
        intent.putExtra(KEY_INTENT_PARCEL, accountData);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        accountData = getIntent().getParcelableExtra(KEY_INTENT_PARCEL);
        // A missing extra yields empty builder data, so the listener methods and onComplete never
        // write to a null object.
        if (accountData == null) {
            accountData = new CompleteAccountData.Builder().build();
        }

        Analytics.with(this).screen("[Android]", "Complete Account Screen");

        final CompleteAccountData data = accountData;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_account);
        final CompleteAccountViewModel viewModel = new CompleteAccountViewModel(data);
        // The view model reports field edits and the submit action through this listener.
        viewModel.listener = this;

        binding.setViewModel(viewModel);

        binding.toolbarWithButton.titleText.setText(getString(R.string.complete_account_toolbar_title));
        binding.toolbarWithButton.button.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.icon_orange_close));
        binding.toolbarWithButton.button.setOnClickListener(
                new CompleteAccountCloseListener(this));
    }

    @Override
    public final void onFirstNameChanged(String firstName) {
        accountData.firstName = firstName;
    }

    @Override
    public final void onLastNameChanged(String lastName) {
        accountData.lastName = lastName;
    }

    @Override
    public final void onEmailChanged(String email) {
        accountData.email = email;
    }

    @Override
    public final void onComplete() {
        // With user_auth stored, only the profile is sent; without it, confirmLogin is called with
        // the phone number plus the entered names and email.
        final String auth = preferences.getString("user_auth", null);
        if (auth != null) {
            // retryWhen sits before flatMap, so only the network call is resubscribed on error,
            // not the local name save. Work runs on the pool scheduler and callbacks run on the
            // main thread, where they finish the activity or report the error.
            addDisposable((Disposable) MunchApplication.getInstance().appModel.webRepository.evvidorService
                    .completeAccount(new InfoObj(new InfoObjData(accountData.firstName, accountData.lastName, accountData.email)))
                    .retryWhen(ErrorHandler.createRetryHandler())
                    .flatMap(new AccountUpdateMapper(this))
                    .subscribeOn(AppSchedulers.getPoolScheduler())
                    .observeOn(AppSchedulers.getMainScheduler())
                    .subscribeWith(new ApiSubscriber<>(this, new CompleteAccountFinishListener(this),
                            new CompleteAccountErrorCallback(this), true))
            );
        } else {
            // The login path maps the response through CompleteAccountLoginMapper into a pair of
            // login result and zip services, then acts on the pair on the main thread.
            addDisposable((Disposable) MunchApplication.getInstance().webRepository.evvidorService.confirmLogin(accountData.phone,
                    accountData.firstName, accountData.lastName, accountData.email)
                    .retryWhen(ErrorHandler.createRetryHandler())
                    .flatMap(new CompleteAccountLoginMapper(this))
                    .subscribeOn(AppSchedulers.getPoolScheduler())
                    .observeOn(AppSchedulers.getMainScheduler())
                    .subscribeWith(new ApiSubscriber<Tuple2<LoginPojo, ZipServicesPojo>>(this, pair -> {
                                // A login the server rejects shows the server's message and stays
                                // on this screen.
                                if (pair.a.getSuccess()) {
                                    ZipServicesPojo zipServicesPojo = pair.b;
                                    // store zipcode in preferences
                                    SharedPreferences.Editor editor = preferences.edit();
                                    // The zip code is stored before the branch below, so it is
                                    // saved whichever route the services pick.
                                    editor.putString("set_zipcode", DimensionUtils.getZipcode(this));
                                    editor.apply();

                                    // Routes by the normalized service string. none opens the
                                    // no-service screen and finishes this one, rtc_shipping opens
                                    // shipping in a fresh task, and sameday opens the splash
                                    // screen with false and 0 and leaves this activity open. Any
                                    // other value navigates nowhere.
                                    switch (ShippingServices.INSTANCE.normalizeServices(zipServicesPojo.getServices())) {
                                        case "none":
                                            hideSpinner();
                                            startActivity(new Intent(this, NoServiceArea.class));
                                            finish();
                                            break;
                                        case "rtc_shipping":
                                            hideSpinner();
                                            Intent intent = ShippingActivity.createIntent(this);
                                            // NEW_TASK together with CLEAR_TASK replaces the whole
                                            // task, so this activity goes with it and Back cannot
                                            // return here.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            break;
                                        case "sameday":
                                            startActivity(SplashAnimScreen.createIntent(this, false, 0));
                                            break;
                                    }
                                } else {
                                    showMessage(pair.a.getMessage());
                                }
                            },
                            new CompleteAccountLoginErrorCallback(this), true
                    )));
        }
    }
}
