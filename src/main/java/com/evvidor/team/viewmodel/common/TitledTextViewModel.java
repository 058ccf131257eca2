/*
 * Pairs a title with styled text for a bound view; the builder reference is kept, not copied, so
 * later edits to it show here.
 */
package com.evvidor.team.viewmodel.common;

import android.databinding.BaseObservable;
import android.text.SpannableStringBuilder;

public final class TitledTextViewModel extends BaseObservable {
  public SpannableStringBuilder text;
  public String title;

  public TitledTextViewModel(String title, SpannableStringBuilder spannableStringBuilder) {
    this.title = title;
    this.text = spannableStringBuilder;
  }
}
