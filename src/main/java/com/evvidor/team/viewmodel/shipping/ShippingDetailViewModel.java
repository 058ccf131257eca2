/*
 * Holds a title, styled summary and checked flag for a tappable detail row, with a click listener;
 * checked starts false and the listener starts null.
 */
package com.evvidor.team.viewmodel.shipping;

import android.databinding.BaseObservable;
import android.text.SpannableStringBuilder;

public final class ShippingDetailViewModel extends BaseObservable {
  public boolean checked;
  public ShippingDetailViewModel.ShippingDetailListener listener;
  public SpannableStringBuilder summary;
  public String title;

  public ShippingDetailViewModel(SpannableStringBuilder summary, String title) {
    this.summary = summary;
    this.title = title;
  }

  public interface ShippingDetailListener {
    void onDetailClicked();
  }
}
