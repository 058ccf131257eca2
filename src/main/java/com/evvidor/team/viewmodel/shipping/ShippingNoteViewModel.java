/*
 * Holds a note string and an expanded flag that starts false, with a click listener assigned after
 * construction.
 */
package com.evvidor.team.viewmodel.shipping;

import android.databinding.BaseObservable;

public final class ShippingNoteViewModel extends BaseObservable {
  public boolean expanded = false;
  public ShippingNoteViewModel.ShippingNoteListener listener;
  public String note;

  public ShippingNoteViewModel(String note) {
    this.note = note;
  }

  public interface ShippingNoteListener {
    void onNoteClicked();
  }
}
