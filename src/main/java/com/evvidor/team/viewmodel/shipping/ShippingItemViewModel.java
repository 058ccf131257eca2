/*
 * Holds one shipping item row for binding: image URL, name, servings and display flags. A listener
 * learns of check changes through the check box listener built by getOnCheckedChangeListener.
 */
package com.evvidor.team.viewmodel.shipping;

import android.databinding.BaseObservable;
import android.widget.CompoundButton;

public final class ShippingItemViewModel extends BaseObservable {
  /**
   * Package-private so the checked-change listener in this package can pass it on.
   */
  int position;
  public String imageUrl;
  public String name;
  public boolean checked;
  public int servings;
  public boolean enabled;
  public boolean showCheckBox;
  public boolean active;
  public boolean showDivider;
  public ShippingItemViewModel.ShippingItemListener listener;

  public ShippingItemViewModel(int position, String imageUrl, String name, int servings, boolean hasProviders) {
    this.position = position;
    this.imageUrl = imageUrl;
    this.name = name;
    this.checked = false;
    // Without providers the item is disabled, and it always starts unchecked.
    this.enabled = hasProviders;
    // The check box is shown only when providers exist.
    this.showCheckBox = hasProviders;
    this.servings = servings;
  }

  /**
   * Leaves position, servings and flags at their defaults of zero and false.
   */
  public ShippingItemViewModel(String imageUrl, String name) {
    this.imageUrl = imageUrl;
    this.name = name;
  }

  /**
   * Returns a new listener on each call; each one reads this item's listener only when an event
   * arrives, so a listener set later is still used.
   */
  public final CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
    return new ShippingItemCheckedListener(this);
  }

  public interface ShippingItemListener {
    /**
     * Implementations receive the item's position as the second argument.
     */
    void onItemChecked(boolean checked, int count);
  }
}
