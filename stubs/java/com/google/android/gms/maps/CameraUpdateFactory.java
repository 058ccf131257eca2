// Stand-in for Google Play services' CameraUpdateFactory: Play services can't be had here; it builds stand-in camera updates.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    /**
     * Centres on the box at the zoom that fits its larger side (Web Mercator, 256-px tiles); the
     * padding is ignored and a single point gets the closest zoom, 21.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2.0,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2.0);
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                bounds.northeast.longitude - bounds.southwest.longitude);
        // No view size is used, so the zoom rests on the span alone: a 1-degree span gives
        // log2(360), about 8.49.
        float zoom = span <= 0 ? 21.0F : (float) Math.max(2.0, Math.min(21.0, Math.log(360.0 / span) / Math.log(2.0)));
        return new CameraUpdate(center, zoom);
    }
}
