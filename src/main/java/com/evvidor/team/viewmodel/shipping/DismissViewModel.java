/*
 * Holds a dismiss callback and a visibility flag that starts false; neither field notifies
 * observers when changed.
 */
package com.evvidor.team.viewmodel.shipping;

import android.databinding.BaseObservable;

public final class DismissViewModel extends BaseObservable {
  public DismissViewModel.DismissListener listener;
  public boolean visible = false;

  public interface DismissListener {
    void onDismissed();
  }
}
