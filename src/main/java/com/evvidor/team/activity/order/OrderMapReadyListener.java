package com.evvidor.team.activity.order;

/**
 * After the map loads, sets camera padding, marks the map ready and draws the pin of a track that
 * came first.
 */
final class OrderMapReadyListener implements RouteMapFragment.MapReadyListener {
  private final OrderTrackActivity activity;
  
  public final void onReady() {
    this.activity.mapFragment.adjustCameraPadding();
    this.activity.mapReady = true;
    // A track that came before the map is applied again now, so its pin is drawn.
    if (this.activity.fulfillmentTrack != null) {
      new ActivityCallback(this.activity).onResult(this.activity.fulfillmentTrack);
    }
  }
  
  OrderMapReadyListener(OrderTrackActivity activity) {
    this.activity = activity;
  }
}
