/*
 * Holds one selectable choice row for data binding: its position, label, description and a checked
 * flag that starts false. Its listener reports each check change together with the row's position.
 */
package com.evvidor.team.viewmodel.common;

import android.databinding.BaseObservable;

public final class ChoiceViewModel extends BaseObservable {
  public ChoiceViewModel.CheckedChangeListener listener;
  public String label;
  public String description;
  public int position;
  public boolean checked;

  public ChoiceViewModel(int position, String label, String description) {
    this.position = position;
    this.label = label;
    this.description = description;
  }

  public interface CheckedChangeListener {
    void onCheckedChanged(boolean checked, int position);
  }
}
