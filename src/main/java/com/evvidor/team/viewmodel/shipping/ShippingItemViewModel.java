package com.evvidor.team.viewmodel.shipping;

import android.databinding.BaseObservable;

/**
 * One checkable shipping item; enabled starts equal to whether providers exist.
 */
public final class ShippingItemViewModel extends BaseObservable {
  int position;
  public String label;
  public String description;
  public boolean checked;
  public int count;
  public boolean enabled;
  public boolean initiallyEnabled;
  public ShippingItemViewModel.ShippingItemListener listener;

  public ShippingItemViewModel(int position, String label, String description, int count, boolean hasProviders) {
    this.position = position;
    this.label = label;
    this.description = description;
    this.checked = false;
    this.enabled = hasProviders;
    // Kept apart from enabled so the starting availability can be restored later.
    this.initiallyEnabled = hasProviders;
    this.count = count;
  }

  /**
   * Leaves position, count and flags at their defaults of zero and false.
   */
  public ShippingItemViewModel(String label, String description) {
    this.label = label;
    this.description = description;
  }

  public interface ShippingItemListener {
    void onItemChecked(boolean checked, int count);
  }
}
