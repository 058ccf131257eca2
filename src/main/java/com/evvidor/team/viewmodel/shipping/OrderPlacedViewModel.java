/*
 * Builds a description by formatting the order-placed string resource with the order id; the text
 * is fixed at construction and never updated.
 */
package com.evvidor.team.viewmodel.shipping;

import android.content.Context;
import android.databinding.BaseObservable;

import com.evvidor.team.R;

public final class OrderPlacedViewModel extends BaseObservable {
  public String description;

  public OrderPlacedViewModel(String orderId, Context context) {
    this.description = String.format(context.getString(R.string.shipping_management_order_placed_description), orderId);
  }
}
