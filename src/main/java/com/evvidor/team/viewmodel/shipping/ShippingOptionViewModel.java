/*
 * Holds an option card's text, icon and enabled flag, plus a listener with eight actions; only
 * visibility has a setter that notifies bound views.
 */
package com.evvidor.team.viewmodel.shipping;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

public final class ShippingOptionViewModel extends BaseObservable {
  public boolean visible = false;
  public boolean enabled = false;
  public ShippingOptionViewModel.ShippingOptionListener listener;
  public String title;
  public String subtitle;
  public String description;
  public Drawable icon;

  /**
   * Writing visible directly skips this notification, so bound views would keep the old value.
   */
  public final void setVisible(boolean updatedVisible) {
    this.visible = updatedVisible;
    notifyPropertyChanged(23);
  }

  public interface ShippingOptionListener {
    void onOptionFour();
    void onOptionThree();

    void onOptionOne();

    void onOptionTwo();

    void onCancelClicked();

    void onEditClicked();

    void onDefaultClicked();

    void onRemoveClicked();
  }
}
