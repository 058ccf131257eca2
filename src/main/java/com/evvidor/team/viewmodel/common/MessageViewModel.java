/*
 * Holds a single message string for a bound view, set once at construction.
 */
package com.evvidor.team.viewmodel.common;

import android.databinding.BaseObservable;

public final class MessageViewModel extends BaseObservable {
  public String message;

  public MessageViewModel(String message) {
    this.message = message;
  }
}
