// Stand-in for Google Play services' GoogleMap: Play services can't be had here and no map is drawn; it keeps the camera,
// padding, markers and circles the app sets, so the calls made on it have their plain effect on that state. With my-location
// on it reports the device's location as the system's LocationManager last knew it.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final SupportMapFragment fragment;
    private final MapFragment mapFragment;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private int mapType = 1;
    private int paddingBottom;
    private LatLng cameraTarget = new LatLng(0.0, 0.0);
    private float cameraZoom = 2.0F;
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private OnMyLocationChangeListener myLocationChangeListener;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
        this.mapFragment = null;
    }

    GoogleMap(MapFragment mapFragment) {
        this.fragment = null;
        this.mapFragment = mapFragment;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        // Left, top and right are dropped and the bottom only shrinks the projection's height,
        // unlike the real map, which pads on all four sides.
        paddingBottom = bottom;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    /** Moves at once and reports the move finished. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        // Unlike the real map, there is no permission check and no later updates: the listener
        // hears at most once per call, never as the fix moves.
        reportMyLocation();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
        reportMyLocation();
    }

    /** Once my-location is on and listened to: the last known location of the first provider that has one. */
    @SuppressLint("MissingPermission") // my-location is turned on only with the location permission
    private void reportMyLocation() {
        Context context = fragment != null ? fragment.getContext() : mapFragment.getActivity();
        if (!myLocationEnabled || myLocationChangeListener == null || context == null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                myLocationChangeListener.onMyLocationChange(location);
                return;
            }
        }
    }

    public Projection getProjection() {
        View view = fragment != null ? fragment.getView() : mapFragment.getView();
        int width = view != null ? view.getWidth() : 0;
        int height = view != null ? view.getHeight() - paddingBottom : 0;
        return new Projection(cameraTarget, cameraZoom, width, Math.max(height, 0));
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // Stored but never called, as nothing here can be tapped.
        markerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
