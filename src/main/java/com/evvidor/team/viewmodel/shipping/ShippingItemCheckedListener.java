/*
 * Forwards a check box's new state and the owning item's position to the item's listener, dropping
 * the event when none is set.
 */
package com.evvidor.team.viewmodel.shipping;

import android.widget.CompoundButton;

public final class ShippingItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final ShippingItemViewModel viewModel;

  public ShippingItemCheckedListener(ShippingItemViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    if (this.viewModel.listener != null) {
      // The item's own checked field is left unchanged here.
      this.viewModel.listener.onItemChecked(isChecked, this.viewModel.position);
    }
  }
}
