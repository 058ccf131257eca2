/*
 * Applies a freshly fetched fulfillment track to OrderTrackActivity. It stores the track on the
 * activity, refreshes the map ETA when possible, then shows or hides the driver, social and review
 * views by status code. It writes straight into the activity's fields (fulfillmentTrack, etaRange,
 * updatesEnabled) and calls its show methods, so it must run on the UI thread once the activity's
 * binding exists. Each later status repeats the earlier steps: "delivered" calls the processed,
 * on-way and delivered displays in turn. Afterwards it registers the activity as a FulfillmentData
 * observer for on-demand orders and turns updates on.
 */
package com.evvidor.team.activity.order;

import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.evvidor.team.activity.order.customviews.OrderSocial;
import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.integrations.SegmentEvents;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.FulfillmentTrackPojo;
import com.evvidor.team.pojo.TrackPretty;
import com.evvidor.team.pojo.TrackStatus;

final class ActivityCallback implements ResultCallback {

	/**
	 * Activity whose fields and views this callback reads and writes, held for the callback's
	 * lifetime.
	 */
	private final OrderTrackActivity activity;

	@Override
	public final void onResult(Object data) {
		TrackStatus statusData;
		String statusCode;

		// The cast assumes the caller passes a FulfillmentTrackPojo; any other type throws
		// ClassCastException here, before any view changes.
		activity.fulfillmentTrack = (FulfillmentTrackPojo) data;
		statusData = activity.fulfillmentTrack.getStatus();
		statusCode = statusData.getCode();
		// Read by the driver card whether or not the map is ready yet.
		activity.etaRange = activity.fulfillmentTrack.getEta().getRange();

		// only when Play services are available and the map is loaded
		if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS
				&& activity.mapReady) {
			// Coordinates arrive as strings; a non-numeric value throws NumberFormatException, and
			// nothing below this line runs.
			double deliveryLat = Double.parseDouble(activity.fulfillmentTrack.getDestination().getLat());
			double deliveryLng = Double.parseDouble(activity.fulfillmentTrack.getDestination().getLng());
			boolean onDemand = activity.fulfillmentTrack.getOndemand();
			boolean delivered = statusCode.equalsIgnoreCase("delivered");

			// On-demand orders show the ETA range; scheduled orders show the delivery window in
			// the same slot.
			if (onDemand) {
				activity.mapFragment.showEta(deliveryLat, deliveryLng, onDemand, activity.fulfillmentTrack.getEta().getRange(), delivered);
			} else {
				activity.mapFragment.showEta(deliveryLat, deliveryLng, onDemand, activity.fulfillmentTrack.getDelivery_window(), delivered);
			}
		}

		// show different information of orderDetailsView and reviewsLayout depends
		// on order status
		switch (statusCode) {
			// Each case acts only once its timestamp is present; an unknown code or a missing
			// timestamp leaves the views as they were.
			case "processing":
				if (statusData.getProcessed_at() != null) {
					activity.binding.include_order_track_views.driverView.setVisibility(View.GONE);
					activity.binding.include_order_track_views.socialView.setVisibility(View.GONE);
					activity.binding.detail_review_view.setVisibility(View.GONE);

					activity.showProcessedStatus(statusData, activity.getStatusMessage(statusCode));
				}
				break;

			case "on_way":
				if (statusData.getOn_way_at() != null) {
					activity.binding.include_order_track_views.driverView.setVisibility(View.VISIBLE);
					activity.binding.include_order_track_views.socialView.setVisibility(View.GONE);
					activity.binding.detail_review_view.setVisibility(View.GONE);

					activity.showProcessedStatus(statusData, activity.getStatusMessage(statusCode));
					activity.showOnWayDetails(statusData);
				}
				break;

			case "delivered":
				if (statusData.getDelivered_at() != null) {
					TrackPretty deliveredTime = statusData.getDelivered_at().getPretty();

					activity.binding.include_order_track_views.socialView.setVisibility(View.VISIBLE);
					activity.binding.detail_review_view.setVisibility(View.VISIBLE);
					activity.binding.detail_review_view.setReviewState(
							activity.fulfillmentTrack.getIncludes_reviews(),
							activity.fulfillmentTrack.getDelivery_date(),
							deliveredTime.getHours_minutes() + deliveredTime.getPeriod());
					OrderSocial socialView = activity.binding.include_order_track_views.socialView;
					SegmentEvents segmentEvents = SegmentEvents.INSTANCE;
					socialView.setSharedContext("past_order_page");

					activity.showProcessedStatus(statusData, activity.getStatusMessage(statusCode));
					activity.showOnWayDetails(statusData);
					activity.showDeliveredStatus(statusData);
				}
				break;
		}

		// Uses the activity's own onDemand flag, not the local value read from the track above.
		if (activity.onDemand) {
			FulfillmentData.getInstance().addObserver(activity);
		}

		// Set last, after the views reflect this result.
		activity.updatesEnabled = true;
	}

	ActivityCallback(OrderTrackActivity activity) {
		this.activity = activity;
	}
}
