/*
 * Opens the order tracking screen for the fragment's on-demand track, passing the fulfillment id
 * held by the shared FulfillmentData instance.
 */
package com.evvidor.team.activity.order.customviews;

import android.view.View;

import com.evvidor.team.activity.order.OrderTrackActivity;
import com.evvidor.team.datamodel.FulfillmentData;

final class TrackOrderClickListener implements View.OnClickListener {
    private final OrderCardFragment fragment;

    TrackOrderClickListener(OrderCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(OrderTrackActivity.createIntent(fragment.getContext(), fragment.track.getOndemand(), FulfillmentData.getInstance().fulfillmentId, null));
    }
}
