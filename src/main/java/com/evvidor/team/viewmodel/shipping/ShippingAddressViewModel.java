/*
 * Holds one address string for binding; it starts null and has no setter.
 */
package com.evvidor.team.viewmodel.shipping;

import android.databinding.BaseObservable;

public final class ShippingAddressViewModel extends BaseObservable {
  public String address;
}
