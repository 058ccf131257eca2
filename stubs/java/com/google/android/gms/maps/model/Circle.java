// Stand-in for Google Play services' Circle: Play services can't be had here and nothing is drawn; it keeps its centre,
// radius and visibility, and remove() takes it off its map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> owner;
    private final LatLng center;
    private final double radius;
    private boolean visible = true;

    public Circle(CircleOptions options, List<Circle> owner) {
        this.owner = owner;
        this.center = options.center;
        this.radius = options.radius;
    }

    public double getRadius() {
        return radius;
    }

    public void setVisible(boolean visible) {
        // Kept but unread: there is no isVisible here, unlike the real Circle.
        this.visible = visible;
    }

    public void remove() {
        owner.remove(this);
    }
}
