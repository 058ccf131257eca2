/*
 * Tells the user their zip has no service and lets them submit another. The zip comes from the
 * intent's parcel or, failing that, from "set_zipcode" in default shared preferences, and it seeds
 * a NoServiceAreaViewModel whose zip field drives the title and later requests. Submitting
 * triggers onDismiss, which checks the zip's length and fetches that zip's services.
 * handleZipcodeResponse later either re-validates the zip in place or saves the cart's zip and
 * opens the splash screen.
 */
package com.evvidor.team.activity.intro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewStub;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.NoServiceAreaBinding;
import com.evvidor.team.datamodel.NoServiceAreaData;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.network.NetworkStatus;
import com.evvidor.team.pojo.UserZipcodePojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.viewmodel.NoServiceAreaViewModel;
import com.evvidor.team.views.KerningTextView;
import com.segment.analytics.Analytics;

/**
 * Activity created for displaying when the user has no service
 */
public class NoServiceArea extends MunchActivity implements NoServiceAreaViewModel.NoServiceListener {
    NoServiceAreaBinding binding;

    NoServiceAreaData areaData;
    NoServiceAreaViewModel viewModel;
    SharedPreferences sharedPrefs;

    /**
     * Method is used to create the intent
     * @pre : Context and NoServiceAreaData model
     * @post: intent for NoServiceArea
     */
    public static Intent createIntent(Context context, NoServiceAreaData areaData) {
        Intent intent = new Intent(context, NoServiceArea.class);
        // The area data travels as a parcelable extra under the key declared below.
        intent.putExtra(NOSERVICEAREA_KEY_NO_SERVICE_AREA_PARCEL, areaData);
        return intent;
    }

    private static final String NOSERVICEAREA_KEY_NO_SERVICE_AREA_PARCEL = "noservicearea:no_service_area_parcel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_service);
        areaData = getIntent().getParcelableExtra(NOSERVICEAREA_KEY_NO_SERVICE_AREA_PARCEL);
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing extra falls back to the stored zip. If none was stored either, the data is
        // built with a null zip.
        if(areaData == null) {
            areaData = new NoServiceAreaData(sharedPrefs.getString("set_zipcode", null));
        }

        viewModel = new NoServiceAreaViewModel(areaData, this);
        viewModel.listener = this;
        binding.setModel(viewModel);
        // The zip is placed directly before the description string. For example, zip 94107 gives
        // "94107" followed by that text.
        binding.title.setText(viewModel.zip.get() + getString(R.string.no_service_description));

        // The toolbar's title and text views exist only after the stub is inflated.
        View toolbarView = ((ViewStub) findViewById(R.id.no_service_header)).inflate();
        KerningTextView title = (KerningTextView) toolbarView.findViewById(R.id.toolbar_with_text_title);
        KerningTextView logout = (KerningTextView) toolbarView.findViewById(R.id.toolbar_with_text_text);

        // The toolbar's right-hand text view acts as the logout control.
        logout.setOnClickListener(new NoServiceCloseClickListener(this));
        title.setText(getString(R.string.activity_unserviceable_zip));
        applyTextStyle(title);
        logout.setText(getString(R.string.logout));

        Analytics.with(this).screen("[Android]", "No Service Area Screen");
        // All setup finishes before the offline alert, so the screen remains usable after the
        // alert.
        if (!NetworkStatus.isNetworkAvailable(this)) {
            DialogUtils.showAlert((Context) this, getResources().getString(R.string.network_no_connection),
                    (DialogUtils.ConfirmDialogListener) null);
        }
    }

    /**
     * Method is used to dismiss the dialog if it is in progress when the activity destroys
     * @post : empty
     */
    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the inherited teardown runs.
        DialogUtils.dismissCurrent();
        super.onDestroy();
    }

    /**
     * Re-issues the activity's request through the inherited bindRequest.
     */
    final void retry() {
        bindRequest();
    }

    final void handleZipcodeResponse(UserZipcodePojo userZipcodePojo) {
        // On errors the user stays here. The field's current zip is copied into areaData and
        // re-checked by the view model, and the spinner is hidden because no navigation follows.
        if (userZipcodePojo.getErrors() != null) {
            areaData.address = viewModel.zip.get();
            viewModel.validateZip(viewModel.zip.get());
            hideSpinner();
        } else {
            // On success, the cart's zip rather than the typed text becomes the saved zip before
            // the splash screen starts. This activity is not finished.
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("set_zipcode", userZipcodePojo.getCart().getZipcode());
            editor.apply();
            startActivity(SplashAnimScreen.createIntent(this, false, 0));
        }
    }

    /**
     * Method used when user submits the zipcode
     * @pre : Zipcode is given on the textview
     * @post : Delivers zipcode services data to be used for the app
     */
    @Override
    public final void onDismiss() {
        // Only null and length are checked. For example, "1234" or null shows the alert, while any
        // five characters, digits or not, are sent.
        if ((viewModel.zip.get() != null) && (viewModel.zip.get().length() == 5)) {
            addDisposable(MunchApplication.getInstance().webRepository.evvidorService
                    .getZipServices(viewModel.zip.get())
                    .retryWhen(ErrorHandler.createRetryHandler())
                    .subscribeOn(AppSchedulers.getPoolScheduler())
                    .observeOn(AppSchedulers.getMainScheduler())
                    .subscribeWith(new ApiSubscriber(this,
                            new ZipServicesCallback(this),
                            new NoServiceErrorCallback(this),
                            true)));
        } else {
            DialogUtils.showAlert((Context) NoServiceArea.this, "Please input a valid 5 digit zipcode",
                    (DialogUtils.ConfirmDialogListener) null);
        }
    }
}
