// Stand-in for Google Play services' Projection: Play services can't be had here; it maps between points and screen pixels
// with the Web Mercator projection around the stand-in map's camera.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final LatLng target;
    private final double worldSize;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.worldSize = 256.0 * Math.pow(2.0, zoom);
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng location) {
        double x = worldX(location.longitude) - worldX(target.longitude) + width / 2.0;
        double y = worldY(location.latitude) - worldY(target.latitude) + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - width / 2.0 + worldX(target.longitude);
        double y = point.y - height / 2.0 + worldY(target.latitude);
        double longitude = x / worldSize * 360.0 - 180.0;
        // Camera tilt and bearing are not modelled, and longitude is not wrapped, so points past
        // the world edge come back outside ±180, which the real projection never returns.
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y / worldSize))));
        return new LatLng(latitude, longitude);
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI)) * worldSize;
    }
}
