/*
 * Wraps kit data together with a context and two flags, expanded and checked, that start false. A
 * click listener is assigned after construction, and nothing here notifies observers on change.
 */
package com.evvidor.team.viewmodel.shipping;

import android.content.Context;
import android.databinding.BaseObservable;

import com.evvidor.team.datamodel.shipping.ShippingKitData;

public final class ShippingKitViewModel extends BaseObservable {
  public Context context;
  public boolean expanded = false;
  public boolean checked = false;
  public ShippingKitData kit;
  public ShippingKitViewModel.ShippingKitListener listener;

  public ShippingKitViewModel(ShippingKitData kit, Context context) {
    this.kit = kit;
    this.context = context;
  }

  public interface ShippingKitListener {
    void onKitClicked();
  }
}
