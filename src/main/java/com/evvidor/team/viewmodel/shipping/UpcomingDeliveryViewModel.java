/*
 * Derives display state for one upcoming delivery. The tracking link comes from the delivery's
 * schedule, and the status string decides the skip text and the skippable flag, all fixed at
 * construction. The listener, assigned after construction, handles item selection, tracking-link
 * taps and status changes.
 */
package com.evvidor.team.viewmodel.shipping;

import android.content.Context;
import android.databinding.BaseObservable;

import com.evvidor.team.R;
import com.evvidor.team.adapter.shipping.customviews.ShippingItemView;
import com.evvidor.team.pojo.SelectionsPojo;
import com.evvidor.team.pojo.UpcomingDeliveriesPojo;

public final class UpcomingDeliveryViewModel extends BaseObservable {
  public Context context;
  public UpcomingDeliveriesPojo delivery;
  public UpcomingDeliveryViewModel.UpcomingDeliveryListener listener;
  public boolean skippable;
  public String skipText;
  public String status;
  public String trackingLink;

  public UpcomingDeliveryViewModel(Context context, UpcomingDeliveriesPojo delivery, String status) {
    this.context = context;
    this.delivery = delivery;
    this.status = status;
    // delivery and its schedule must both be non-null, since the link is read through them.
    this.trackingLink = delivery.getDelivery_schedule().getTracking_link();
    this.skippable = false;
    String str = this.status;
    // maps the delivery status to a case index for the text selection below
    int statusIndex = 0;
    // The status must be non-null, because switching on a null String throws a
    // NullPointerException.
    switch (str) {
      case "reservable":
        statusIndex = 2;
        break;
      // placed keeps the starting index 0.
      case "placed":
        break;
      case "reserved":
        statusIndex = 1;
        break;
      case "scheduled":
        statusIndex = 3;
        break;
      case "skipping":
        statusIndex = 4;
        break;
      case "skipped":
        statusIndex = 5;
        break;
      // An unknown status gets -1, which no later case matches, so skipText stays null and
      // skippable stays false.
      default:
        statusIndex = -1;
        break;
    }
    switch (statusIndex) {
      // placed, reserved, reservable and scheduled all show the skip-order text and leave
      // skippable false.
      case 0:
      case 1:
      case 2:
        this.skipText = context.getString(R.string.shipping_skip_order);
        break;
      case 3:
        this.skipText = context.getString(R.string.shipping_skip_order);
        break;
      case 4:
        this.skipText = context.getString(R.string.shipping_dont_skip);
      case 5:
        this.skippable = true;
        break;
    }
  }

  public interface UpcomingDeliveryListener {
    void onItemSelected(ShippingItemView shippingItemView, UpcomingDeliveriesPojo upcomingDeliveriesPojo, SelectionsPojo selectionsPojo);

    void onTrackingLink(String trackingLink);

    void onStatusChanged(boolean status, int position);
  }
}
