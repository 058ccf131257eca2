/*
 * When the route map is ready and tracking data exists, shows an ETA marker at the destination
 * unless the order is delivered, then registers the fragment as a fulfillment observer and
 * refreshes its UI.
 */
package com.evvidor.team.activity.order.customviews;

import com.evvidor.team.activity.order.RouteMapFragment;
import com.evvidor.team.datamodel.FulfillmentData;

final class DeliveryMapUpdater implements RouteMapFragment.MapReadyListener {
    private final OrderCardFragment fragment;

    DeliveryMapUpdater(OrderCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReady() {
        if (fragment.track != null) {
            if (!fragment.statusCode.equalsIgnoreCase("delivered")) {
                // The destination coordinates arrive as strings and are parsed here, so a
                // non-numeric value throws NumberFormatException.
                double lat = Double.parseDouble(fragment.track.getDestination().getLat());
                double lng = Double.parseDouble(fragment.track.getDestination().getLng());
                fragment.mapFragment.showEta(lat, lng, true, Integer.toString(fragment.track.getEta().getMinutes()), false);
            }
            FulfillmentData.getInstance().addObserver(fragment);
            fragment.refreshUi();
        }
    }
}
