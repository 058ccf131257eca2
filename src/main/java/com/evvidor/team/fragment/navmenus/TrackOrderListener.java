/*
 * Post-order button handler that opens order tracking. It passes the fragment's activity, the
 * on-demand track and the fulfillment id, both read from FulfillmentData's static accessors, and
 * null as the last argument.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.activity.order.OrderTrackActivity;
import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.fragment.customviews.PostOrderView;

final class TrackOrderListener implements PostOrderView.OnPostOrderButtonListener {
    private final NavMenuFragment fragment;

    TrackOrderListener(final NavMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClick() {
        fragment.startActivity(OrderTrackActivity.createIntent(fragment.getActivity(),
            FulfillmentData.getTrack().getOndemand(), FulfillmentData.getInstance().fulfillmentId, null));
    }
}
