/*
 * Contract for mapping a fraction between two LatLng points to a point on that segment, with a
 * linear implementation that blends latitude and longitude independently.
 */
package com.evvidor.team.activity.order.map;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {

    LatLng interpolate(float fraction, LatLng a, LatLng b);

    final class LinearRouteInterpolator implements LatLngInterpolator {

        @Override
        public final LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // A fraction of 0 gives a, 1 gives b and 0.5 the midpoint; longitude is blended as a
            // plain number, with no wrap at ±180.
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lng = (b.longitude - a.longitude) * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }
}
