package com.evvidor.team.activity.order;

/**
 * After the map loads, sets camera padding and then marks the map ready.
 */
final class OrderMapReadyListener implements RouteMapFragment.MapReadyListener {
  private final OrderTrackActivity activity;
  
  public final void onReady() {
    this.activity.mapFragment.adjustCameraPadding();
    this.activity.mapReady = true;
  }
  
  OrderMapReadyListener(OrderTrackActivity activity) {
    this.activity = activity;
  }
}
