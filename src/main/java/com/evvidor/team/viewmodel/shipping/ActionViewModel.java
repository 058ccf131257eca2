/*
 * Wraps a single no-argument callback for a bound view; the listener is set in the constructor and
 * kept as a public field.
 */
package com.evvidor.team.viewmodel.shipping;

import android.databinding.BaseObservable;

public final class ActionViewModel extends BaseObservable {
  public ActionViewModel.ActionListener listener;

  public ActionViewModel(ActionViewModel.ActionListener listener) {
    this.listener = listener;
  }

  public interface ActionListener {
    void onAction();
  }
}
