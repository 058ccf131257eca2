/*
 * Holds a heading and body text for a bound view, both set once in the constructor.
 */
package com.evvidor.team.viewmodel.common;

import android.databinding.BaseObservable;

public final class LabelViewModel extends BaseObservable {
  public String body;
  public String heading;

  public LabelViewModel(String heading, String body) {
    this.heading = heading;
    this.body = body;
  }
}
