/*
 * Centers EnterZipcodeActivity's map on a reported device location and fills the zip field from a
 * reverse geocode of that point. The mapFollowsUser flag gates all of this work and is cleared at
 * the end, so later location updates are ignored until something sets the flag again. The
 * coordinates are copied into the activity's lastLocation, latitude and longitude fields.
 */
package com.evvidor.team.activity.intro;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

final class MyLocationChangeListener implements GoogleMap.OnMyLocationChangeListener {

    private final EnterZipcodeActivity activity;

    @Override
    public final void onMyLocationChange(Location location) {
        if (activity.mapFollowsUser) {
            activity.lastLocation = location;
            activity.longitude = activity.lastLocation.getLongitude();
            activity.latitude = activity.lastLocation.getLatitude();
            // The bounds holds only the current point. moveCamera jumps there at once, and
            // animateCamera then eases to zoom 14 on the same point.
            LatLngBounds latLngBounds = new LatLngBounds.Builder().include(new
                    LatLng(activity.latitude, activity.longitude)).build();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 0);
            // A bounds-based camera update throws IllegalStateException if the map has not been
            // laid out yet. The exception is ignored so that the geocoding below still runs.
            try {
                activity.map.moveCamera(cameraUpdate);
                activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(new
                        LatLng(activity.latitude, activity.longitude), 14.0f));
            } catch (IllegalStateException e) {
            }
            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
            try {
                // Geocoder.isPresent guards devices without a geocoding backend. At most one
                // result is requested, and a null postal code leaves the field unchanged.
                if (Geocoder.isPresent()) {
                    List fromLocation = geocoder.getFromLocation(activity.latitude,
                            activity.longitude, 1);
                    if (fromLocation != null && fromLocation.size() > 0 && fromLocation.get(0) !=
                            null) {
                        activity.savedZipcode = ((Address) fromLocation.get(0)).getPostalCode();
                        if (!(activity.binding.zipField == null || activity.savedZipcode == null)) {
                            activity.binding.zipField.setText(activity.savedZipcode);
                        }
                    }
                }
            } catch (IOException exception) {
                // getFromLocation can throw IOException when the lookup service fails. The failure
                // is logged to Crashlytics at error priority 6, and the flag below is still
                // cleared.
                Crashlytics.log(6, "Munch", "[ConfirmZipcode] Potential Android native bug");
                exception.printStackTrace();
            }
            // The flag is cleared even when geocoding failed, so each setting of it leads to one
            // pass of this work.
            activity.mapFollowsUser = false;
        }
    }

    MyLocationChangeListener(EnterZipcodeActivity enterZipcodeActivity) {
        this.activity = enterZipcodeActivity;
    }
}
