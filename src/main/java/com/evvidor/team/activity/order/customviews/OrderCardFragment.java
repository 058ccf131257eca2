/*
 * Fragment card that follows one order's fulfillment track, reading it from FulfillmentData on
 * attach, on resume and on each observer update. For undelivered orders onCreateView embeds a
 * RouteMapFragment with a DeliveryMapUpdater as its ready listener; delivered orders hide the map
 * and go straight to showDelivered. update() reloads the track and calls refreshUi only when a map
 * fragment exists, and refreshUi switches on statusCode to show the processing, on-way or
 * delivered layout. The onWayShown and driverLocated flags make the first on-way pass set up
 * driver info and place the driver, while later passes only move the route. The fragment removes
 * itself from FulfillmentData's observers in onDestroy.
 */
package com.evvidor.team.activity.order.customviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.evvidor.team.R;
import com.evvidor.team.activity.order.RouteMapFragment;
import com.evvidor.team.databinding.OrderCardBinding;
import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.pojo.FulfillmentTrackPojo;
import com.evvidor.team.pojo.TrackDriverLocation;
import com.evvidor.team.pojo.TrackItem;
import com.evvidor.team.pojo.TrackPretty;
import com.evvidor.team.pojo.TrackStatus;
import com.evvidor.team.utility.ImageLoader;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class OrderCardFragment extends Fragment implements Observer {

	private OrderCardBinding binding;
	private SharedPreferences prefs;

	/**
	 * Set once the on-way layout and driver info have been shown; later on-way updates then skip
	 * the layout work.
	 */
	private boolean onWayShown = false;
	/**
	 * Becomes true after the first driver position is placed; from then on refreshUi sends new
	 * positions to updateRoute instead of updateDriverPosition.
	 */
	private boolean driverLocated = false;

	/**
	 * Status code of the current track; refreshUi matches it exactly and case-sensitively, unlike
	 * the equalsIgnoreCase check in onCreateView.
	 */
	String statusCode;
	/**
	 * Sharing values loaded from preferences in showDelivered for the share click listeners; null
	 * until then, or when a key is absent.
	 */
	String socialUrl;
	String socialText;
	String socialEmail;
	String socialFacebook;

	RouteMapFragment mapFragment;
	FulfillmentTrackPojo track;


	public OrderCardFragment() {
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);

		// Read early so onCreateView can choose the map or the delivered layout; when it is null
		// the card stays unfilled and no click listener is set.
		track = FulfillmentData.getTrack();
	}

	@Nullable
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.custom_order_card_view, container, false);

		prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

		if (track != null) {
			statusCode = track.getStatus().getCode();

			// Only undelivered orders create mapFragment, so update() never refreshes a card that
			// opened already delivered.
			if (!statusCode.equalsIgnoreCase("delivered")) {
				FragmentManager fm = getFragmentManager();

				mapFragment = new RouteMapFragment();
				try {
					// A commit after state has been saved throws IllegalStateException; it is
					// swallowed, and the map fragment then stays unattached.
					fm.beginTransaction().replace(R.id.order_card_map_container, mapFragment).commit();
				} catch (IllegalStateException e) {
					// ignored
				}
				// Set after the transaction is queued; commit() runs later on the main thread, so
				// the fragment is not attached yet at this point.
				mapFragment.mapReadyListener = new DeliveryMapUpdater(this);
			} else {
				binding.mapContainer.setVisibility(View.GONE);
				if (track.getStatus().getDelivered_at() != null) {
					showDelivered(track.getStatus());
				}
			}

			binding.track.setOnClickListener(new TrackOrderClickListener(this));
		}

		return binding.getRoot();
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Reloads the track because FulfillmentData may hold a newer one after a pause.
		track = FulfillmentData.getTrack();

		// Only after the on-way view has been shown does resume push the latest driver position,
		// and it always goes through updateDriverPosition.
		if (onWayShown) {
			TrackDriverLocation location = track.getDriver().getLocation();

			// A missing location is logged and the refresh skipped instead of failing in
			// parseDouble.
			if (location == null) {
				Crashlytics.log(Log.ERROR, "Munch", "OrderCardView - Driver location is null from server");
				return;
			}

			if (mapFragment != null && driverLocated) {
				double driverLat = Double.parseDouble(location.getLat());
				double driverLng = Double.parseDouble(location.getLng());

				mapFragment.updateDriverPosition(driverLat, driverLng);
			}
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void onDestroy() {
		FulfillmentData.getInstance().deleteObserver(this);

		super.onDestroy();
	}

	@Override
	public final void update(Observable observable, Object data) {
		// Notifications from any other Observable are ignored.
		if (observable instanceof FulfillmentData) {
			track = FulfillmentData.getTrack();
			statusCode = track.getStatus().getCode();

			// mapFragment is null for cards created for delivered orders, so those are not
			// refreshed here.
			if (mapFragment != null) {
				refreshUi();
			}
		}
	}

	/**
	 * Expects track and statusCode to be set; a code other than the three cases leaves the UI
	 * unchanged.
	 */
	final void refreshUi() {
		TrackStatus status = track.getStatus();

		switch (statusCode) {
			case "processing":
				if (status.getProcessed_at() != null) {
					TrackPretty processedAt = status.getProcessed_at().getPretty();

					binding.progressText.setVisibility(View.VISIBLE);

					binding.onWayLayout.setVisibility(View.GONE);
					binding.deliveredLayout.setVisibility(View.GONE);
					binding.time.setText(processedAt.getHours_minutes() + " " + processedAt.getPeriod());
					binding.processingTitle.setText("In Progress");

					if (mapFragment != null) {
						mapFragment.setEtaText(track.getEta().getRange());
					}

					// Sums quantities, not lines: items with quantities 2 and 1 give "3 items"; a
					// total of 0 or a null list leaves the bold part empty.
					String itemCountString = "";
					int itemCount = 0;
					List<TrackItem> trackItems = FulfillmentData.getInstance().trackItems;
					if (trackItems != null) {
						for (TrackItem item : trackItems) {
							itemCount += item.getQuantity();
						}
					}

					if (itemCount == 1) {
						itemCountString = itemCount + " item";
					} else if (itemCount > 1) {
						itemCountString = itemCount + " items";
					}

					binding.progressText.setText(Html.fromHtml("Your order for <b>" + itemCountString + "</b>" +
							" is processing. Your meal will be delivered in about " + track.getEta().getMinutes() + " minutes."));
				}

				break;

			case "on_way":
				if (status.getOn_way_at() != null) {
					// The first on-way pass builds the layout and driver info; later passes only
					// refresh the location.
					if (!onWayShown) {
						TrackPretty onWayAt = status.getOn_way_at().getPretty();

						binding.progressText.setVisibility(View.GONE);

						binding.onWayLayout.setVisibility(View.VISIBLE);
						binding.deliveredLayout.setVisibility(View.GONE);
						binding.time.setText(onWayAt.getHours_minutes() + " " + onWayAt.getPeriod());
						binding.processingTitle.setText("In Progress");

						if (mapFragment != null) {
							mapFragment.setEtaText(track.getEta().getRange());
						}

						// updateDriverLocation also calls updateDriverInfo, so on this first pass
						// the driver info is set twice.
						updateDriverInfo();
						updateDriverLocation();

						onWayShown = true;
					} else {
						updateDriverLocation();
					}
				}

				break;

			case "delivered":
				if (status.getDelivered_at() != null) {
					showDelivered(status);
				}

				break;
		}
	}

	private void updateDriverInfo() {
		// Driver
		String driverPhotoUrl = track.getDriver().getPhoto().getLarge();

		// Only URLs starting with "http" are loaded; null or any other value shows the default
		// driver image.
		if (driverPhotoUrl != null && driverPhotoUrl.startsWith("http")) {
			Context appContext = getContext();
			((ImageLoader) Glide.with(appContext))
					.load(driverPhotoUrl)
					.into(binding.driverImage);
		} else {
			binding.driverImage.setImageResource(R.drawable.driver_default);
		}

		String driverInfo = track.getMessages().getDriver_assigned_subtitle();
		// Splits at the first space only: "Name is on the way" becomes a bold "Name" followed by
		// "is on the way"; a subtitle with no space falls back to the driver's name.
		String[] driverParts = driverInfo.split(" ", 2);
		if (driverParts.length > 1) {
			String driverName = driverParts[0];
			String driverTail = driverParts[1];

			binding.driverInfo.setText(Html.fromHtml("<b>" + driverName + "</b> " + driverTail));
		} else {
			binding.driverInfo.setText(track.getDriver().getName());
		}
	}

	/**
	 * Refreshes the ETA text, moves the driver on the map, then refreshes the driver info.
	 */
	private void updateDriverLocation() {
		if (mapFragment != null) {
			mapFragment.setEtaText(track.getEta().getRange());
		}

		// Route
		TrackDriverLocation driverLocation = track.getDriver().getLocation();
		if (driverLocation != null && mapFragment != null) {
			// The first known position is placed with updateDriverPosition and sets driverLocated;
			// every later one calls updateRoute.
			if (driverLocated) {
				mapFragment.updateRoute(Double.parseDouble(driverLocation.getLat()), Double.parseDouble(driverLocation.getLng()));
			} else {
				driverLocated = true;
				mapFragment.updateDriverPosition(Double.parseDouble(driverLocation.getLat()), Double.parseDouble(driverLocation.getLng()));
			}
		}

		updateDriverInfo();
	}

	/**
	 * Needs getDelivered_at() non-null, which callers check.
	 */
	private void showDelivered(TrackStatus status) {
		TrackPretty deliveredAt = status.getDelivered_at().getPretty();

		binding.progressText.setVisibility(View.GONE);

		// Hides the map container as well, for orders that turn delivered while the map was
		// showing.
		binding.mapContainer.setVisibility(View.GONE);
		binding.onWayLayout.setVisibility(View.GONE);
		binding.deliveredLayout.setVisibility(View.VISIBLE);
		binding.time.setText(deliveredAt.getHours_minutes() + " " + deliveredAt.getPeriod());
		binding.processingTitle.setText("Order Delivered");

		// When the key is absent the share text keeps the layout's default.
		String shareInvite = prefs.getString("invite_text", null);
		if (shareInvite != null) {
			binding.shareText.setText(shareInvite);
		}

		socialUrl = prefs.getString("social_url", null);
		socialText = prefs.getString("social_text", null);
		socialEmail = prefs.getString("social_email", null);
		socialFacebook = prefs.getString("social_facebook", null);

		// The listeners get this fragment, whose social fields were loaded just above.
		binding.shareFbButton.setOnClickListener(new ShareToFacebookClickListener(this));
		binding.shareEmailButton.setOnClickListener(new ShareByEmailClickListener(this));
	}

}
