/*
 * Shows the tracking screen for one order: a route map, the ordered items and, once delivery is
 * live, driver or delivered details. onCreate adds the map fragment, whose ready callback
 * (FulfillmentRefreshListener) fetches the fulfillment. FulfillmentLoadCallback then fills the
 * order views, sets fulfillmentLoaded and, for Deliver Now orders, registers this activity as an
 * Observer of FulfillmentData, whose notifications arrive in update(). Those helpers read and
 * write the package-visible fields directly, and scrolling separately logs one referral
 * impression.
 */
package com.evvidor.team.activity.checkout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.order.RouteMapFragment;
import com.evvidor.team.dialogs.RatePromptHelper;
import com.evvidor.team.databinding.ConfirmMapBinding;
import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.integrations.SegmentEvents;
import com.evvidor.team.network.NetworkStatus;
import com.evvidor.team.pojo.ConfirmPojo;
import com.evvidor.team.pojo.FulfillmentTrackPojo;
import com.evvidor.team.pojo.TrackDriver;
import com.evvidor.team.pojo.TrackDriverLocation;
import com.evvidor.team.pojo.TrackPretty;
import com.evvidor.team.pojo.TrackStatus;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.DimensionUtils;
import com.segment.analytics.Analytics;

import java.util.Observable;
import java.util.Observer;

public class Confirmation extends MunchActivity implements ViewTreeObserver.OnScrollChangedListener, Observer {
    private static final String CONTEXT_CONFIRMATION = "confirmation_page";

    /**
     * Set after the first on_way update has filled the driver card; later on_way updates only move
     * the map.
     */
    private boolean driverShown = false;
    /**
     * False until the first driver location has been placed with updateDriverPosition; after that,
     * locations go to updateRoute.
     */
    private boolean locationSent = false;
    ConfirmMapBinding binding;
    RouteMapFragment mapFragment;
    ConfirmPojo confirmPojo;
    private FulfillmentTrackPojo trackPojo;
    private boolean impressionLogged;
    private String eta;
    /**
     * Top and height of the social view, refreshed on layout and used by onScrollChanged.
     */
    int headerTop, headerHeight;
    /**
     * Order to track; -1 when neither saved state nor the intent supplied one, in which case
     * nothing is fetched.
     */
    int orderId;
    boolean fulfillmentLoaded = false;
    private Rect visibleRect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart_confirmation);

        Analytics.with(this).screen("[Android]", "Track Your Order Screen");

        // Without a network only the alert is shown: the early return leaves the map, listeners
        // and order id unset, so no fetch starts.
        if (!NetworkStatus.isNetworkAvailable(this) && !isFinishing()) {
            DialogUtils.showAlert((Context) this, getResources().getString(R.string.network_no_connection),
                    (DialogUtils.ConfirmDialogListener) null);
            return;
        }

        // Saved state wins over the intent, so a recreated activity keeps tracking the same order.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getInt("order_id");
        } else {
            orderId = getIntent().getIntExtra("order_id", -1);
        }

        binding.toolbarWithText.toolbarTitle.setText(getString(R.string.activity_track_order));
        binding.toolbarWithText.toolbarTitle.setOnClickListener(new BackButtonListener(this));

        mapFragment = new RouteMapFragment();
        // The fetch waits for the map: the ready listener triggers it, since its result draws on
        // mapFragment.
        mapFragment.mapReadyListener = new FulfillmentRefreshListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.confirm_map_container, mapFragment).commit();

        // Records the social view's position after each layout for the scroll impression check;
        // the listener removes itself only below Jelly Bean, so on newer versions the values keep
        // updating.
        binding.orderTrackViews.socialView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        headerTop = binding.orderTrackViews.socialView.getTop();
                        headerHeight = binding.orderTrackViews.socialView.getHeight();
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            binding.orderTrackViews.socialView.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }
                    }
                });
        binding.orderTrackViews.promiseView.setHeader(false);
        binding.orderTrackViews.promiseView.setIsIconLarge(true);
        binding.orderTrackViews.promiseView.setListener(new PromiseSupportListener(this));
        binding.orderTrackViews.contactUsButton.setOnClickListener(new SupportClickListener(this));

        if (visibleRect == null) {
            visibleRect = new Rect();
        }
        // getHitRect fills visibleRect with the scroll view's bounds; onScrollChanged later
        // overwrites it with the social view's visible rectangle.
        binding.confirmScrollview.getHitRect(visibleRect);
        binding.confirmScrollview.getViewTreeObserver()
                .addOnScrollChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The rate prompt is requested from the second placed order on (count above 1), each time
        // the screen starts.
        if (MunchApplication.getInstance().preferences
                .getPlacedOrdersCount() > 1) {
            // Ask the user to rate the app
            RatePromptHelper.showRatePrompt(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops FulfillmentData from calling update() on this destroyed activity.
        FulfillmentData.getInstance()
                .deleteObserver(this);
        super.onDestroy();
        if (binding.confirmScrollview != null) {
            binding.confirmScrollview.getViewTreeObserver()
                    .removeOnScrollChangedListener(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("order_id", orderId);
    }


    @Override
    public void update(Observable observable, Object o) {
        // The track and its ETA range are refreshed on every FulfillmentData notification, even
        // before fulfillmentLoaded is set; views change only after it.
        if (observable instanceof FulfillmentData) {
            trackPojo = FulfillmentData.getTrack();
            eta = trackPojo.getEta()
                    .getRange();
            if (fulfillmentLoaded) {
                TrackStatus status = trackPojo.getStatus();
                String trackStatus = status.getCode();
                // Each status acts only once its matching timestamp exists; a missing one returns
                // without touching the views.
                switch (trackStatus) {
                    case "on_way":
                        if (status.getOn_way_at() == null) {
                            return;
                        }
                        binding.orderTrackViews.driverView.setVisibility(View.VISIBLE);
                        binding.orderTrackViews.socialView.setVisibility(View.GONE);
                        // Example: the first on_way with pretty time 12:40 and period PM gives
                        // atText "12:40 PM" and fills the driver card once; later updates skip
                        // straight to updateDriverMap.
                        if (!driverShown) {
                            TrackPretty pretty = status.getOn_way_at()
                                    .getPretty();
                            String atText = pretty.getHours_minutes() + " " + pretty.getPeriod();
                            TrackDriver driver = trackPojo.getDriver();
                            binding.orderTrackViews.driverView
                                    .setDriverInfo(atText, eta, driver.getPhoto()
                                            .getLarge(), driver.getName(), trackPojo.getMessages()
                                            .getDriver_assigned_subtitle());
                            updateDriverMap(status);
                            driverShown = true;
                        } else {
                            updateDriverMap(status);
                        }
                        break;
                    case "processing":
                        if (status.getProcessed_at() == null) {
                            return;
                        }
                        mapFragment.setEtaText(eta);
                        break;
                    case "delivered":
                        if (status.getDelivered_at() == null) {
                            return;
                        }
                        // Delivered shows the social view with the delivery time in the same
                        // hours-minutes plus period form, and marks arrival on the map.
                        binding.orderTrackViews.socialView.setVisibility(View.VISIBLE);
                        binding.orderTrackViews.socialView
                                .setSharedContext(CONTEXT_CONFIRMATION);
                        binding.orderTrackViews.socialView
                                .setData(status.getDelivered_at()
                                        .getPretty()
                                        .getHours_minutes() + " " + status.getDelivered_at()
                                        .getPretty()
                                        .getPeriod());
                        mapFragment.showArrived();
                        break;
                    default:
                        break;
                }
            }

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        openMainActivity();
    }

    final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // REORDER_TO_FRONT brings an existing MainActivity instance to the top of the task instead
        // of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Acts only for on-demand fulfillments whose code is on_way, ignoring case. The first non-null
     * driver location goes to updateDriverPosition, and every later one goes to updateRoute.
     * Coordinates arrive as strings, so a non-numeric value makes Double.parseDouble throw.
     */
    private void updateDriverMap(TrackStatus status) {
        if (trackPojo.getOndemand() && status.getCode()
                .equalsIgnoreCase("on_way")) {
            TrackDriverLocation location = trackPojo.getDriver()
                    .getLocation();
            mapFragment.setEtaText(eta);
            if (location != null) {
                if (locationSent) {
                    mapFragment.updateRoute(Double.parseDouble(location.getLat()), Double.parseDouble(location.getLng()));
                } else {
                    locationSent = true;
                    mapFragment.updateDriverPosition(Double.parseDouble(location.getLat()), Double.parseDouble(
                            location.getLng()));
                }
            }
        }
    }

    @Override
    public void onScrollChanged() {
        // Bails out while the social view is absent or off screen, after the impression was
        // logged, or while DimensionUtils.sumExceeds rejects the scroll offset against the
        // recorded header top and height.
        if (binding.orderTrackViews.socialView == null || !binding.orderTrackViews.socialView.getGlobalVisibleRect(
                visibleRect) || impressionLogged || !DimensionUtils.sumExceeds(binding.confirmScrollview.getScrollY(), 0,
                headerTop, headerHeight)) {
            return;
        }
        // Set before logging so that repeated scroll callbacks cannot send the event twice.
        impressionLogged = true;

        // The zip code comes from default shared preferences under set_zipcode and is null when it
        // was never stored.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        SegmentEvents
                .trackViewReferralCta(this, CONTEXT_CONFIRMATION,
                        preferences.getString("set_zipcode", null));
    }

}
