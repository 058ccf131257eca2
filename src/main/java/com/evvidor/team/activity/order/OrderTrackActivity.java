/*
 * Shows live tracking for one fulfillment. onCreate takes the fulfillment id, on-demand flag and
 * order code from saved state or the launching intent, requests the track once from the web
 * service and adds a route map fragment. Later refreshes come through update() from a
 * FulfillmentData observable. Each one replaces fulfillmentTrack and redraws the items, driver,
 * map and delivered views for the status code. Refreshes are dropped while updatesEnabled is
 * false. The scroll listener and the social-view layout listener share containerTop and
 * containerHeight, so the referral-view event is logged once when the social view scrolls into
 * range.
 */
package com.evvidor.team.activity.order;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.OrderDetailBinding;
import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.integrations.SegmentEvents;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.network.NetworkStatus;
import com.evvidor.team.pojo.FulfillmentTrackPojo;
import com.evvidor.team.pojo.ReviewPendingPojo;
import com.evvidor.team.pojo.TrackDriver;
import com.evvidor.team.pojo.TrackDriverLocation;
import com.evvidor.team.pojo.TrackPretty;
import com.evvidor.team.pojo.TrackStatus;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.DimensionUtils;
import com.segment.analytics.Analytics;

import java.util.Observable;
import java.util.Observer;

/**
 * Acts as its own scroll listener for the referral event and as an Observer that receives
 * FulfillmentData refreshes.
 */
public class OrderTrackActivity extends MunchActivity implements ViewTreeObserver.OnScrollChangedListener, Observer {

    /**
     * Set to -1 when the intent has no id extra, and sent to the service as a decimal string.
     */
    private int fulfillmentId;
    boolean onDemand;

    /**
     * Latest track snapshot, or null before the first refresh unless it was restored from saved
     * state.
     */
    FulfillmentTrackPojo fulfillmentTrack;

    RouteMapFragment mapFragment;
    /**
     * Reusable bounds buffer: filled with the scroll view's hit rect in onCreate, then overwritten
     * by each getGlobalVisibleRect call.
     */
    private Rect visibleRect;
    /**
     * Copied from the eta on every accepted refresh and passed to the map and the driver card.
     */
    String etaRange;
    private String orderCode;
    /**
     * Keeps the referral-view event to one per activity instance; it is not written to saved
     * state.
     */
    private boolean hasTrackedView;
    /**
     * Makes sure the driver card is filled only on the first on_way refresh that has an on-way
     * time.
     */
    private boolean initialOnWayShown = false;
    /**
     * The first driver fix places the marker with updateDriverPosition, and every later fix calls
     * updateRoute.
     */
    private boolean mapLocationSet = false;
    boolean updatesEnabled = false;
    boolean mapReady = false;

    /**
     * Filled by SocialViewLayoutListener after the first layout, and zero until then.
     */
    int containerTop;
    int containerHeight;
    OrderDetailBinding binding;


    /**
     * The extra keys here must match the ones onCreate reads, or the activity falls back to the
     * defaults (false, -1, null).
     */
    public static Intent createIntent(Context context, boolean isOnDemand, int fulfillmentId, String fulfillmentOrderCode) {
        Intent intent = new Intent(context, OrderTrackActivity.class);
        intent.putExtra("fulfillment_is_od", isOnDemand);
        intent.putExtra("fulfillment_id", fulfillmentId);
        intent.putExtra("fulfillment_order_code", fulfillmentOrderCode);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this call has to stay ahead
        // of DataBindingUtil.setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_track);

        Analytics.with(this).screen("[Android]", "Order Track Screen");

        // When offline, the screen stops after the alert: nothing is fetched, and no map,
        // listeners or scroll tracking are set up.
        if (!NetworkStatus.isNetworkAvailable(this) && !isFinishing()) {
            DialogUtils.showAlert((Context) this, getResources().getString(R.string.network_no_connection),
                    (DialogUtils.ConfirmDialogListener) null);
            return;
        }

        // Saved state takes precedence over the intent. The track comes back from its JSON form,
        // and a missing string gives a null track.
        if (savedInstanceState != null) {
            onDemand = savedInstanceState.getBoolean("state_fulfillment_od");
            fulfillmentId = savedInstanceState.getInt("state_fulfillment");
            orderCode = savedInstanceState.getString("state_fulfillment_order_code");
            String s = savedInstanceState.getString("state_fulfillment_track");
            fulfillmentTrack = new Gson().fromJson(s, FulfillmentTrackPojo.class);
        } else {
            onDemand = getIntent().getBooleanExtra("fulfillment_is_od", false);
            fulfillmentId = getIntent().getIntExtra("fulfillment_id", -1);
            orderCode = getIntent().getStringExtra("fulfillment_order_code");
        }

        binding.toolbar.titleText.setText(getString(R.string.activity_track_order));
        binding.toolbar.backButton.setOnClickListener(new BackClickListener(this));

        // Retries follow ErrorHandler's policy, the work runs on the pool scheduler, and results
        // arrive on the main thread in ActivityCallback. addDisposable ties the subscription to
        // this activity.
        addDisposable(MunchApplication.getInstance().appModel.webRepository.evvidorService.getFulfillmentTrack(
                Integer.toString(fulfillmentId), "1")
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber(this, new ActivityCallback(this), ErrorCallback.INSTANCE)));

        // Load the map fragment with a listener for when the map is ready
        mapFragment = new RouteMapFragment();
        // The listener is attached before the transaction, so the fragment can report map
        // readiness back to this activity.
        mapFragment.mapReadyListener = new OrderMapReadyListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.detail_map_container, mapFragment).commit();

        // Measures the social view once it is laid out, so onScrollChanged has its top and height
        // to compare against.
        binding.include_order_track_views.socialView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new SocialViewLayoutListener(this));
        binding.include_order_track_views.promiseView.setHeader(false);
        binding.include_order_track_views.promiseView.setIsIconLarge(true);
        binding.include_order_track_views.promiseView.setListener(new PromiseSupportListener(this));

        binding.include_order_track_views.contactUsButton.setOnClickListener(new SupportClickListener(this));
        binding.detail_review_view.setOnClickListener(new ReviewClickListener(this));

        if (visibleRect == null) {
            visibleRect = new Rect();
        }
        // Seeds visibleRect with the scroll view's bounds before scroll events start reusing it.
        binding.detail_scrollview.getHitRect(visibleRect);
        binding.detail_scrollview.getViewTreeObserver().addOnScrollChangedListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Any exception from launching another screen is swallowed, and the user stays on this screen.
     */
    @Override
    public void startActivityForResult(Intent data, int i) {
        try {
            super.startActivityForResult(data, i);
        } catch (Exception ex) {
            //ignore
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 with result code 20 marks a return from the review flow, which supplies
        // the review JSON and a has-review flag.
        if (requestCode == 10 && resultCode == 20) {
            String track = data.getStringExtra("review_return_pojo");
            boolean hasReview = data.getBooleanExtra("review_return_has_review",false);
            ReviewPendingPojo reviewPojo = new Gson().fromJson(track, ReviewPendingPojo.class);

            if (fulfillmentTrack != null) {
                fulfillmentTrack.setIncludes_reviews(hasReview);
                fulfillmentTrack.setReview(reviewPojo);
                // The review row is rebuilt from the updated snapshot, using its delivery date and
                // its delivered time.
                TrackPretty rated = fulfillmentTrack.getStatus().getDelivered_at().getPretty();
                binding.detail_review_view.setReviewState(fulfillmentTrack.getIncludes_reviews(),
                        fulfillmentTrack.getDelivery_date(), rated.getHours_minutes() + rated.getPeriod() );
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detaches from FulfillmentData before teardown, so no later refresh touches this
        // activity's views.
        FulfillmentData.getInstance().deleteObserver(this);
        super.onDestroy();
        if (binding.detail_scrollview != null) {
            binding.detail_scrollview.getViewTreeObserver().removeOnScrollChangedListener(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("state_fulfillment_od", onDemand);
        outState.putInt("state_fulfillment", fulfillmentId);
        outState.putString("state_fulfillment_order_code", orderCode);
        // Gson writes a null track as "null", which reads back as null on restore.
        outState.putString("state_fulfillment_track", new Gson().toJson(fulfillmentTrack,
                FulfillmentTrackPojo.class));
    }


    /**
     * Needs a non-null fulfillmentTrack. For "processing", an ETA of 25 minutes gives the ETA
     * text. An ETA of 0 on a scheduled order gives the date-and-window text. An on-demand order
     * with no ETA gets the generic text.
     */
    final String getStatusMessage(String code) {
        switch (code) {
            case "processing":
                if (fulfillmentTrack.getEta() != null && fulfillmentTrack.getEta().getMinutes() != 0) {
                    return String.format(getString(R.string.track_your_order_delivery_status_processing_eta),
                            fulfillmentTrack.getEta().getMinutes());
                } else if (!fulfillmentTrack.getOndemand()) {
                    return String.format(getString(R.string.track_your_order_delivery_status_processing_date),
                            fulfillmentTrack.getDelivery_date(),
                            fulfillmentTrack.getDelivery_window());
                }
                return getString(R.string.track_your_order_delivery_status_processing);

            case "on_way":
                // On-demand orders show the time the driver left. The caller has already checked
                // that on_way_at exists.
                if (fulfillmentTrack.getOndemand()) {
                    return String.format(getString(R.string.track_your_order_delivery_status_ondemand),
                            fulfillmentTrack.getStatus().getOn_way_at().getPretty().getHours_minutes());
                } else {
                    return String.format(getString(R.string.track_your_order_delivery_status_in_progress),
                            fulfillmentTrack.getDelivery_date(),
                            fulfillmentTrack.getDelivery_window());
                }

            case "delivered":
                return String.format(getString(R.string.track_your_order_delivery_status_done),
                        fulfillmentTrack.getDelivery_date());

            // Any status code not listed falls back to the generic processing text.
            default:
                return getString(R.string.track_your_order_delivery_status_processing);
        }
    }


    /**
     * Reads processed_at on every status. For example, hours_minutes "7:45" and period "PM" become
     * "7:45 PM" as the items header time.
     */
    final void showProcessedStatus(TrackStatus status, String statusMessage) {
        TrackPretty pretty = status.getProcessed_at().getPretty();
        String time = pretty.getHours_minutes() + " " + pretty.getPeriod();
        binding.include_order_track_views.itemsView.showTrackItems(time, statusMessage, fulfillmentTrack.getItems(), orderCode);
    }


    /**
     * Without an on-way timestamp the driver card is left as it is.
     */
    final void showOnWayDetails(TrackStatus status) {
        if (status.getOn_way_at() == null) {
            return;
        }
        TrackPretty pretty = status.getOn_way_at().getPretty();
        String time = pretty.getHours_minutes() + " " + pretty.getPeriod();
        TrackDriver driver = fulfillmentTrack.getDriver();
        binding.include_order_track_views.driverView.setDriverInfo(time, etaRange, driver.getPhoto().getLarge(), driver.getName(),
                fulfillmentTrack.getMessages().getDriver_assigned_subtitle());
    }


    /**
     * Only on-demand orders in on_way move the marker. The ETA text is updated even when the
     * driver has no location. Latitude and longitude come as strings and are parsed with
     * Double.parseDouble.
     */
    private void updateDriverMarker(TrackStatus status) {
        if (fulfillmentTrack.getOndemand()) {
            if(status.getCode().equalsIgnoreCase("on_way")) {
                TrackDriverLocation driverLocation = fulfillmentTrack.getDriver().getLocation();
                mapFragment.setEtaText(etaRange);
                if (driverLocation != null) {
                    if(mapLocationSet){
                        mapFragment.updateRoute(Double.parseDouble(driverLocation.getLat()),
                                Double.parseDouble(driverLocation.getLng()));
                    } else{
                        mapLocationSet = true;
                        mapFragment.updateDriverPosition(Double.parseDouble(driverLocation.getLat()),
                                Double.parseDouble(driverLocation.getLng()));
                    }
                }
            }
        }
    }



    /**
     * The arrival state is drawn only when Play services report SUCCESS and the map has signalled
     * it is ready. Otherwise only the social view gets the delivered time.
     */
    final void showDeliveredStatus(TrackStatus status) {
        binding.include_order_track_views.socialView.setData(status.getDelivered_at().getPretty().getHours_minutes() + " " +
                status.getDelivered_at().getPretty().getPeriod());
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            if (mapReady) {
                mapFragment.showArrived();
            }
        }
    }


    @Override
    public void update(Observable observable, Object data) {
        // Notifications from other observables are ignored. While updates are disabled, the
        // previous snapshot, id and ETA stay as they were.
        if (observable instanceof FulfillmentData) {
            if (!updatesEnabled) {
                return;
            }

            // The track comes from a static getter on FulfillmentData, while the id is read from
            // the notifying instance.
            this.fulfillmentTrack = FulfillmentData.getTrack();
            this.fulfillmentId = ((FulfillmentData) observable).fulfillmentId;
            // Assumes every accepted refresh carries an eta object.
            etaRange = fulfillmentTrack.getEta().getRange();

            if (updatesEnabled) {
                TrackStatus status = fulfillmentTrack.getStatus();
                String code = status.getCode();
                // Each branch draws only when its own timestamp is present, and status codes
                // outside these three leave the views unchanged.
                switch (code) {
                    case "processing":
                        if (status.getProcessed_at() != null) {
                            mapFragment.setEtaText(etaRange);
                            showProcessedStatus(status, getStatusMessage(code));
                        }
                        break;

                    case "on_way":
                        if (status.getOn_way_at() != null) {
                            // While the order is on its way, the driver card takes the place of
                            // the social view.
                            binding.include_order_track_views.driverView.setVisibility(View.VISIBLE);
                            binding.include_order_track_views.socialView.setVisibility(View.GONE);

                            showProcessedStatus(status, getStatusMessage(code));

                            // The driver card is filled once, but the marker is refreshed on every
                            // on_way update.
                            if (initialOnWayShown == false) {
                                showOnWayDetails(status);
                                updateDriverMarker(status);
                                initialOnWayShown = true;
                            } else {
                                updateDriverMarker(status);
                            }
                        }
                        break;

                    case "delivered":
                        if (status.getDelivered_at() != null) {
                            binding.include_order_track_views.socialView.setVisibility(View.VISIBLE);
                            // "past_order_page" matches the context used for the referral-view
                            // event in onScrollChanged.
                            binding.include_order_track_views.socialView.setSharedContext("past_order_page");
                            showProcessedStatus(status, getStatusMessage(code));
                            showDeliveredStatus(status);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onScrollChanged() {
        // Runs only until the event has been logged, and only while part of the social view is on
        // screen.
        if (binding.include_order_track_views.socialView != null &&
                binding.include_order_track_views.socialView.getGlobalVisibleRect(visibleRect) && !hasTrackedView) {
            // Whether the scroll offset has reached the social view is decided by
            // DimensionUtils.sumExceeds, using the scroll offset and the view's top and height.
            if (DimensionUtils.sumExceeds(binding.detail_scrollview.getScrollY(), 0, containerTop,
                    containerHeight)) {
                hasTrackedView = true;
                // The saved zip code goes with the event, or "" if none is stored.
                SharedPreferences preferences =
                        PreferenceManager.getDefaultSharedPreferences(OrderTrackActivity.this);
                SegmentEvents.trackViewReferralCta(OrderTrackActivity.this,
                        "past_order_page",
                        preferences.getString("set_zipcode",
                                ""));
            }
        }
    }

    // Records the social view's position once it is laid out, then stops listening
    static final class SocialViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Holds the activity so the measured values can be written into its fields.
         */
        final OrderTrackActivity activity;

        SocialViewLayoutListener(OrderTrackActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onGlobalLayout() {
            // Takes the top and height from the first layout pass, then removes the listener so
            // later layouts do not change the values.
            activity.containerTop = activity.binding.include_order_track_views.socialView.getTop();
            activity.containerHeight = activity.binding.include_order_track_views.socialView.getHeight();
            activity.binding.include_order_track_views.socialView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
