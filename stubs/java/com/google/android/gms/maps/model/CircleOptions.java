// Stand-in for Google Play services' CircleOptions: Play services can't be had here; it collects a new circle's settings.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    LatLng center;
    double radius;
    int strokeColor;

    public CircleOptions center(LatLng latLng) {
        center = latLng;
        return this;
    }

    public CircleOptions radius(double meters) {
        radius = meters;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        // Circle never copies this, so the colour is lost.
        strokeColor = color;
        return this;
    }
}
