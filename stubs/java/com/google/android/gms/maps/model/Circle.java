// Stand-in for Google Play services' Circle: Play services can't be had here and nothing is drawn; it keeps its centre,
// radius and visibility.
package com.google.android.gms.maps.model;

public final class Circle {
    private final LatLng center;
    private final double radius;
    private boolean visible = true;

    public Circle(CircleOptions options) {
        this.center = options.center;
        this.radius = options.radius;
    }

    public double getRadius() {
        return radius;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
