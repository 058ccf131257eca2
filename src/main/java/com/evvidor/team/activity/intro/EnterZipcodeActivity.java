/*
 * Lets the user enter a zip code over a non-interactive map and routes them by the services
 * offered there. onCreate wires the toolbar, fonts and buttons and requests the map
 * asynchronously. onMapReady then asks for location permissions and locks the map's gestures. When
 * service data for the entered zip arrives, handleZipServices saves the zip under "set_zipcode" in
 * default shared preferences and branches three ways: same-day service posts the zip to the
 * server, shipping-only shows an info dialog, and no service hands off to NoServiceArea. The map
 * reference is shared between onMapReady and onDestroy, which clears it.
 */
package com.evvidor.team.activity.intro;

import android.Manifest;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.evvidor.EvvidorException;
import com.evvidor.team.AppConfig;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.TutorialZipBinding;
import com.evvidor.team.datamodel.NoServiceAreaData;
import com.evvidor.team.datamodel.dialog.InfoDialogData;
import com.evvidor.team.dialogs.InfoDialogFragment;
import com.evvidor.team.interfaces.Action;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.network.NetworkStatus;
import com.evvidor.team.network.params.ZipcodeObj;
import com.evvidor.team.pojo.ZipServicesPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.utility.ShippingServices;
import com.evvidor.team.utility.permissions.PermissionRequester;
import com.evvidor.team.utility.permissions.RunnablePermissionCallbacks;
import com.segment.analytics.Analytics;
import timber.log.Timber;

public class EnterZipcodeActivity extends MunchActivity implements OnMapReadyCallback {
    TutorialZipBinding binding;

    double latitude = 0.0;
    double longitude = 0.0;

    private static final String ZIPCODEACTIVITY_KEY_INTENT_FROM_FLAG = "enterzipcodeactivity:intent_from_flag";
    /**
     * These are the values stored under the extra key above. createIntent always writes the
     * settings value, and an intent without the extra reads as -1.
     */
    private static final int ZIPCODEACTIVITY_INTENT_FROM_MUNCH = 1;
    private static final int ZIPCODEACTIVITY_INTENT_FROM_SETTINGS = 2;

    boolean mapFollowsUser = true;
    Location lastLocation = null;
    private int intentFromFlag;
    String savedZipcode;

    GoogleMap map;
    SharedPreferences sharedPrefs;

    /**
     * Intents built here carry the settings flag, so the toolbar's option button is shown with the
     * logout label.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, EnterZipcodeActivity.class);
        intent.putExtra(ZIPCODEACTIVITY_KEY_INTENT_FROM_FLAG, ZIPCODEACTIVITY_INTENT_FROM_SETTINGS);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_zipcode);

        Analytics.with(this).screen("[Android]", "Enter A Zip Screen");

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Yields -1 when the extra is absent, and the check below treats that the same as any
        // value other than the munch flag.
        intentFromFlag = getIntent().getIntExtra(ZIPCODEACTIVITY_KEY_INTENT_FROM_FLAG, -1);

        // The alert is skipped if the activity is already finishing. The return leaves the
        // toolbar, the map and the next button unconfigured, and the map is never requested.
        if (!NetworkStatus.isNetworkAvailable(this)) {
            if (!isFinishing())
            DialogUtils.showAlert((Context) this, getResources().getString(R.string.network_no_connection),
                    (DialogUtils.ConfirmDialogListener) null);
            return;
        }
        // Only the munch value hides the option button. The settings flag and the -1 default both
        // show it labelled as logout.
        if (intentFromFlag != ZIPCODEACTIVITY_INTENT_FROM_MUNCH) {
            binding.toolbarWithBack.optionTextButton.setVisibility(View.VISIBLE);
            binding.toolbarWithBack.optionTextButton.setText(getString(R.string.logout));
        } else
            binding.toolbarWithBack.optionTextButton.setVisibility(View.GONE);

        // The click listener is attached even when the button is hidden.
        binding.toolbarWithBack.optionTextButton.setOnClickListener(new ZipcodeSearchClickListener(this));
        binding.toolbarWithBack.titleText.setText(getString(R.string.activity_enter_zip));
        applyTextStyle(binding.toolbarWithBack.titleText);
        binding.toolbarWithBack.backButton.setOnClickListener(new ZipcodeCloseClickListener(this));
        binding.toolbarWithBack.optionTextButton.setTypeface(FontLoader.getBookTypeface(this));

        MapFragment tutorialMap = (MapFragment) getFragmentManager().findFragmentById(R.id.tutorial_map);
        // The map stays null until onMapReady is called back.
        tutorialMap.getMapAsync(this);

        binding.nextButton.setOnClickListener(new ZipcodeConfirmClickListener(this));

        binding.introText.setTypeface(FontLoader.getCompMediumTypeface(this));
        binding.zipField.setTypeface(FontLoader.getLightTypeface(this));
        binding.nextButton.setTypeface(FontLoader.getLightTypeface(this));
    }

    /**
     * Re-issues the activity's request through the inherited bindRequest.
     */
    final void retry() {
        bindRequest();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The null check covers a map that never became ready, for example after the offline
        // return in onCreate.
        if(map != null) {
            map.clear();
            map = null;
        }
        // Dismisses any dialog DialogUtils is showing, so it does not outlive this activity.
        DialogUtils.dismissCurrent();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Any exception from starting the activity is swallowed, so the caller sees no error and
        // receives no result.
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // A failure to start the activity is ignored.
        }
    }

    /**
     * Method used to report an error if we couldn't get any-zip services.
     */
    static final void reportZipServiceError() {
        Timber.e(new EvvidorException("Unable to get zip services"));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (map != null) {
            // Enabling the location layer is handed to EnableMyLocationRunnable when permission is
            // granted; otherwise MissingPermissionRunnable runs instead.
            PermissionRequester.requestPermissions(
                PermissionRequester.toArrayList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                new RunnablePermissionCallbacks(new EnableMyLocationRunnable(this), new MissingPermissionRunnable(this))
            );
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            UiSettings uiSettings = map.getUiSettings();
            // With all gestures, the location button and the zoom controls off, the user cannot
            // pan or zoom the map.
            uiSettings.setAllGesturesEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            map.setOnMyLocationChangeListener(new MyLocationChangeListener(this));
        }
    }

    /**
     * The zip is saved before branching, so the stored value is the field's text at response time
     * whichever case follows.
     */
    final void handleZipServices(ZipServicesPojo zipServicesPojo) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("set_zipcode", binding.zipField.getText().toString());
        editor.apply();

        // Example: services normalized to "sameday" post the zip, "rtc_shipping" shows the dialog,
        // and "none" opens NoServiceArea. Any other string matches no case, so only the save
        // happens and hideSpinner is not called.
        switch (ShippingServices.INSTANCE.normalizeServices(zipServicesPojo.getServices())) {
            case "sameday":
                // The request wraps the same field text that was just saved.
                ZipcodeObj zipcodeObj = new ZipcodeObj(new ZipcodeObj.ZipcodeObjData(binding.zipField.getText().toString()));
                addDisposable(MunchApplication.getInstance().appModel.webRepository.evvidorService
                        .zipcode(zipcodeObj)
                        .retryWhen(ErrorHandler.createRetryHandler())
                        .subscribeOn(AppSchedulers.getPoolScheduler())
                        .observeOn(AppSchedulers.getMainScheduler())
                        .subscribeWith(new ApiSubscriber(this,
                                new ZipcodeSavedCallback(this),
                                new ZipcodeErrorCallback(this),
                                true)));
                break;
            case "rtc_shipping":
                // The spinner is hidden here because no further request follows in this branch.
                hideSpinner();
                FragmentManager fragmentManager = getFragmentManager();
                InfoDialogFragment shippingDialog = InfoDialogFragment.newInstance(
                        new InfoDialogData(
                                getString(R.string.shipping_we_ship),
                                getString(R.string.shipping_we_ship_desc),
                                getString(R.string.learn_more), ""
                        )
                );
                // Tapping the dialog's action opens the web page for the typed zip. For example,
                // zip 10001 opens baseUrl + "/plaid-box?zipcode=10001".
                shippingDialog.listener = new Action() {
                    @Override public void perform() {
                        DimensionUtils.openUrl(
                                EnterZipcodeActivity.this,
                                AppConfig.baseUrl + "/plaid-box?zipcode=" + binding.zipField.getText().toString()
                        );
                    }
                };
                shippingDialog.show(fragmentManager, "shipping_dialog");
                break;

            case "none":
                startActivity(NoServiceArea.createIntent(EnterZipcodeActivity.this, new NoServiceAreaData(binding.zipField.getText().toString())));
                // Finishing removes this screen, so going back from NoServiceArea does not return
                // here.
                finish();
                break;
        }
    }
}
